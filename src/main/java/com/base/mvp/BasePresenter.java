/*
 * Base for presenters: the disposable and scheduler are fixed at construction, while the view
 * stays null until attachView sets it.
 */
package com.base.mvp;

import com.base.util.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Holds the attached view, the subscriptions of its requests and the schedulers they run on.
 */
public class BasePresenter<V extends BaseView> {
    private final CompositeDisposable disposable;
    private final SchedulerProvider scheduler;
    private V view;

    public BasePresenter(CompositeDisposable disposable, SchedulerProvider scheduler) {
        this.disposable = disposable;
        this.scheduler = scheduler;
    }

    /**
     * The cast is unchecked, so a view of the wrong type is stored without error and fails later
     * where getView's result is used as V.
     */
    @SuppressWarnings("unchecked")
    public void attachView(BaseView view) {
        this.view = (V) view;
    }

    public V getView() {
        return view;
    }

    public CompositeDisposable getDisposable() {
        return disposable;
    }

    public SchedulerProvider getScheduler() {
        return scheduler;
    }
}
