/*
 * Shows one HTML text page, terms or privacy policy, fetched through the presenter. onCreate reads
 * two intent extras: BROWSER_KEY goes into a ContentRequestModel as the content type, and KEY_
 * chooses the toolbar title. The request is sent with REQUEST_GET_HTML. onResponse renders the
 * returned HTML into htmlContentText when the response code is SUCCEES, and browserLoader is shown
 * and hidden through showProgress and hideProgress.
 */
package calvetra.ui_.settings.views_

import android.os.Bundle
import android.text.Html

import calvetra.app_core.CoreActivity
import calvetra.app_models.request_.ContentRequestModel
import calvetra.app_models.response_.BrowserContentResponseModel
import calvetra.app_util.AnimUtils
import calvetra.app_util.CommonValues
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

import kotlinx.android.synthetic.main.layout_settings_browser_activity.*

class SettingsBrowserActivity : CoreActivity(), SettingsView {
    private var configurationTypeAdapter: ConfigurationTypeAdapter? = null
    private var constructionStatusAdapter: ConstructionStatusAdapter? = null

    @Inject
    lateinit var presenter: SettingsPresenter

    override fun onActivityInject() {
        DaggerSettingsComponent.builder().appComponent(appcomponent).settingsModule(SettingsModule())
            .build().inject(this);
        presenter.attachView(this)

    }

    override fun setPresenter(presenter: BasePresenter<*>) {

    }

    override fun getScreenUi(): Int {
        return R.layout.layout_settings_browser_activity
    }

    // Only REQUEST_GET_HTML is handled, and the object for it must be a
    // BrowserContentResponseModel or the cast throws ClassCastException. A non-success code leaves
    // the text as it was.
    override fun onResponse(list: Any, requestCode: Int) {
        if (requestCode == NetworkRequest.REQUEST_GET_HTML) {
            val responseModel = list as BrowserContentResponseModel
            if (responseModel.response_code == NetworkCodes.SUCCEES.nCodes) {
                // Html.fromHtml turns the markup into styled text, so tags show as formatting in
                // the TextView instead of as raw markup.
                htmlContentText.text =
                    Html.fromHtml(responseModel.response_obj.value)
            } else {
            }
        }
    }

    override fun showProgress() {
        browserLoader.show()
    }

    override fun hideProgress() {
        browserLoader.hide()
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
        backBtntoolbar.setOnClickListener { onBackPressed() }
        val requestModel = ContentRequestModel()
        requestModel.type = intent.getStringExtra(CommonValues.BROWSER_KEY)
        // Only an exact TERMS value gives the terms title; any other KEY_ value shows the privacy
        // policy title.
        if (intent.getStringExtra(CommonValues.KEY_).equals(CommonValues.TERMS)) {
            titleToolbar.text = getString(R.string.str_terms_and_conditions)
        } else {
            titleToolbar.text = getString(R.string.str_privacy_policy_)
        }
        // The request code must be REQUEST_GET_HTML, because onResponse acts only on that code;
        // with any other code the page text is never filled in.
        presenter.getHtmTextData(
            NetworkRequest.REQUEST_GET_HTML,
            requestModel
        )
    }
}
