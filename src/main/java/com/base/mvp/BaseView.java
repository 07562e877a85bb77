/*
 * What each presenter's view offers: an error callback and a presenter setter.
 */
package com.base.mvp;

public interface BaseView {
    void onError();

    void setPresenter(BasePresenter<?> presenter);
}
