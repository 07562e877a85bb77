/*
 * Callbacks HomePresenter uses to toggle progress and deliver responses tagged by request code.
 */
package calvetra.ui_.home.home_mvp

import com.base.mvp.BaseView

interface HomeView : BaseView {
    fun showProgress()

    fun hideProgress()

    fun onResponse(list : Any,requestCode :Int)

    fun noResult()
}
