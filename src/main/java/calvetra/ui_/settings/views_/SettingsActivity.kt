/*
 * Settings screen with links to the policy and terms pages, a notification on/off switch kept in
 * preferences, and a version label. Both link buttons open SettingsBrowserActivity with a bundle
 * that tells it which page to fetch and which title to show. The switch is set from Prefs before
 * its listener is attached, and each later toggle is written straight back. The presenter is
 * injected and attached in onActivityInject, and showProgress and hideProgress toggle
 * feedbackLoaderDetail.
 */
package calvetra.ui_.settings.views_

import android.os.Bundle

import calvetra.app_core.CoreActivity
import calvetra.app_models.response_.BaseResponseModel
import calvetra.app_util.AnimUtils
import calvetra.app_util.CommonValues
import calvetra.app_util.Prefs
import calvetra.net_.NetworkCodes
import calvetra.net_.NetworkRequest
import calvetra.ui_.home.apapter_.ConfigurationTypeAdapter
import calvetra.ui_.home.apapter_.ConstructionStatusAdapter
import calvetra.ui_.settings.di_settings.DaggerSettingsComponent
import calvetra.ui_.settings.di_settings.SettingsModule
import calvetra.ui_.settings.settings_mvp.SettingsPresenter
import calvetra.ui_.settings.settings_mvp.SettingsView

import com.base.mvp.BasePresenter
import com.belnonor.setup.R

import javax.inject.Inject

import kotlinx.android.synthetic.main.layout_settings_activity.*

class SettingsActivity : CoreActivity(), SettingsView {
    private var configurationTypeAdapter: ConfigurationTypeAdapter? = null
    private var constructionStatusAdapter: ConstructionStatusAdapter? = null

    @Inject
    lateinit var presenter: SettingsPresenter

    // Injection must come before attachView, since presenter is lateinit and is read right after.
    override fun onActivityInject() {
        DaggerSettingsComponent.builder().appComponent(appcomponent).settingsModule(SettingsModule())
            .build().inject(this);
        presenter.attachView(this)

    }

    override fun setPresenter(presenter: BasePresenter<*>) {

    }

    override fun getScreenUi(): Int {
        return R.layout.layout_settings_activity
    }

    // Only REQUEST_GET_HTML is handled, and that request code is assumed to carry a BaseResponseModel.
    // Other request codes are ignored.
    override fun onResponse(list: Any, requestCode: Int) {

        if (requestCode == NetworkRequest.REQUEST_GET_HTML) {
            val responseModel = list as BaseResponseModel
            if (responseModel.response_code == NetworkCodes.SUCCEES.nCodes) {

            } else {
            }
        }


    }

    override fun showProgress() {
        feedbackLoaderDetail.show()
    }

    override fun hideProgress() {
        feedbackLoaderDetail.hide()
    }

    override fun onError() {
    }

    override fun noResult() {

    }

    override fun onResume() {
        super.onResume()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnimUtils.moveAnimationX(backBtntoolbar, false)
        AnimUtils.moveAnimationX(backBtntoolbar, true)
        titleToolbar.text = getString(R.string.str_settings)
        backBtntoolbar.setOnClickListener { onBackPressed() }

        // The same constant is put under two keys. BROWSER_KEY becomes the request type in the
        // browser screen, and KEY_ picks its title there. Only TERMS gets the terms title, so
        // POLICY here shows the privacy policy title.
        policyBtnTxt.setOnClickListener {
            val bundle = Bundle()
            bundle.putString(CommonValues.BROWSER_KEY, CommonValues.POLICY)
            bundle.putString(CommonValues.KEY_, CommonValues.POLICY)
            activitySwitcher(this@SettingsActivity, SettingsBrowserActivity::class.java, bundle)
        }

        termsBtnTxt.setOnClickListener {
            val bundle = Bundle()
            bundle.putString(CommonValues.BROWSER_KEY, CommonValues.TERMS)
            bundle.putString(CommonValues.KEY_, CommonValues.TERMS)
            activitySwitcher(this@SettingsActivity, SettingsBrowserActivity::class.java, bundle)
        }
        // The default of true means notifications count as on until the user turns the switch off.
        // The value is set before initNotificationSwitch attaches the listener, so setting it here
        // does not write back to Prefs.
        notificationSwitch.isChecked = Prefs.getBoolean(CommonValues.NOTIFICATION_STATUS, true)
        initNotificationSwitch()

        // The version label is set from this literal on each create.
        appVersionText.text = "1.0.5"

    }

    // Each toggle is saved at once under NOTIFICATION_STATUS, the same key onCreate reads. The
    // next time the screen opens, the switch shows the last saved state.
    private fun initNotificationSwitch() {
        notificationSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            Prefs.putBoolean(CommonValues.NOTIFICATION_STATUS, isChecked)
        }
    }
}
