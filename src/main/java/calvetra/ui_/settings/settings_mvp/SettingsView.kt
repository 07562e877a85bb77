/*
 * Callbacks a settings screen implements to receive presenter progress and results.
 */
package calvetra.ui_.settings.settings_mvp

import com.base.mvp.BaseView

interface SettingsView : BaseView {
    fun showProgress()
    fun hideProgress()

    fun onResponse(list: Any, requestCode: Int)
    fun noResult()
}
