/*
 * Callbacks a screen implements to receive AuthPresenter progress and results.
 */
package com.brarelin.githubsearch.home.presenter

import com.base.mvp.BaseView

interface AuthView : BaseView {
    fun showProgress()
    fun hideProgress()
    fun onResponse(list: Any, requestCode: Int)
    fun noResult()
}
