/*
 * Builds tour type models from the tour_types string array and answers whether any is picked.
 */
package com.brarelin.githubsearch.home.presenter

import android.content.Context

import calvetra.app_models.other_.TourTypeModel

import com.base.mvp.BasePresenter
import com.base.util.SchedulerProvider
import com.belnonor.kotlindemo.networking.ApiInterface
import com.belnonor.setup.R

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

/**
 * Presenter for the onboarding screens: the tour types to pick from, none selected at first.
 */
class OnboardPresenter @Inject constructor(
        var api: ApiInterface,
        disposable: CompositeDisposable, scheduler: SchedulerProvider) : BasePresenter<OnboardView>(disposable, scheduler) {

    /**
     * Example: an array of three names gives three models in array order, each with the
     * ic_tour_type icon and isSelected false.
     */
    fun getTypesList(context: Context): ArrayList<TourTypeModel> {
        return context.resources.getStringArray(R.array.tour_types)
                .mapTo(ArrayList()) { TourTypeModel(it, R.mipmap.ic_tour_type, false) }
    }

    /**
     * False for an empty list.
     */
    fun isTypeSelected(list: List<TourTypeModel>): Boolean = list.any { it.isSelected }
}
