/*
 * Same callbacks as AuthView, but onResponse accepts a nullable result.
 */
package com.brarelin.githubsearch.home.presenter

import com.base.mvp.BaseView

interface OnboardView : BaseView {
    fun showProgress()
    fun hideProgress()
    fun onResponse(list: Any?, requestCode: Int)
    fun noResult()
}
