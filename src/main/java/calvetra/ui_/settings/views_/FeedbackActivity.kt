/*
 * Collects a feedback form and a star rating, checks it, and sends it through the injected
 * SettingsPresenter. onActivityInject creates the presenter and attaches this activity as its
 * view, which the submit handler relies on. The presenter reports back through showProgress,
 * hideProgress and onResponse. A successful feedback response clears the form and closes the
 * screen. The rating listener keeps the bar above zero and switches the prompt texts between a
 * high and a low variant.
 */
package calvetra.ui_.settings.views_

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.RatingBar

import calvetra.app_core.CoreActivity
import calvetra.app_models.request_.FeedbackRequestModel
import calvetra.app_models.response_.BaseResponseModel
import calvetra.app_util.AnimUtils
import calvetra.app_util.AppUtils
import calvetra.net_.NetworkCodes
import calvetra.net_.NetworkRequest
import calvetra.ui_.home.apapter_.AboutHeadersAdapter
import calvetra.ui_.home.apapter_.ConfigurationTypeAdapter
import calvetra.ui_.home.apapter_.ConstructionStatusAdapter
import calvetra.ui_.settings.di_settings.DaggerSettingsComponent
import calvetra.ui_.settings.di_settings.SettingsModule
import calvetra.ui_.settings.settings_mvp.SettingsPresenter
import calvetra.ui_.settings.settings_mvp.SettingsView

import com.base.mvp.BasePresenter
import com.belnonor.setup.R

import kotlinx.android.synthetic.main.layout_feedback_activity.*

import javax.inject.Inject

class FeedbackActivity : CoreActivity(), SettingsView {
    /**
     * Set by the Dagger component in onActivityInject; as a lateinit property, reading it before
     * that throws.
     */
    @Inject
    lateinit var presenter: SettingsPresenter
    override fun setPresenter(presenter: BasePresenter<*>) {

    }

    private var headersAdapter: AboutHeadersAdapter? = null
    private var configurationTypeAdapter: ConfigurationTypeAdapter? = null
    private var constructionStatusAdapter: ConstructionStatusAdapter? = null

    override fun onActivityInject() {
        // Builds the settings component from the activity's appcomponent and a new SettingsModule,
        // then fills the @Inject fields of this activity.
        DaggerSettingsComponent.builder().appComponent(appcomponent).settingsModule(SettingsModule()).build().inject(this)
        // Must follow inject, because presenter is unset until then; attaching lets its callbacks
        // reach this activity.
        presenter.attachView(this)

    }

    override fun getScreenUi(): Int =
            R.layout.layout_feedback_activity


    /**
     * Only feedback responses are handled. The model is cast to BaseResponseModel, and any
     * response code other than success leaves the form as it is with no message.
     */
    override fun onResponse(list: Any, requestCode: Int) {
        if (requestCode == NetworkRequest.REQUEST_FEEDBACK) {
            if ((list as BaseResponseModel).response_code == NetworkCodes.SUCCEES.nCodes) {
                AppUtils.showSnackBar(this, getString(R.string.str_thank_you_for_feedback))
                contactFiledFeedback.setText("")
                emailFiledFeedback.setText("")
                nameFiledFeedback.setText("")
                textFiledFeedback.setText("")
                userCCodeFeedback.setText("")
                // Setting zero also fires the rating listener, which lifts the bar to 0.5 and
                // shows the low-rating texts.
                ratingTxt.setRating(0f)
                // Posts finish on the current thread's looper after 2000 ms, so the thank-you
                // snackbar shows before the screen closes.
                Handler().postDelayed({ finish() }, 2000)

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


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AnimUtils.moveAnimationX(backBtntoolbar, false)
        AnimUtils.moveAnimationX(backBtntoolbar, true)
        titleToolbar.setText(R.string.srt_feedback)

        backBtntoolbar.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                onBackPressed()
            }

        })




        // Starts hidden; the presenter shows it only while a request runs.
        feedbackLoaderDetail.hide()


        submitFeedbackBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                AppUtils.hideKeyboard(submitFeedbackBtn, this@FeedbackActivity)
                if (validated()) {
                    val reqModel = FeedbackRequestModel()

                    reqModel.setContact(contactFiledFeedback.text.toString())
                    reqModel.setCountry_code(userCCodeFeedback.text.toString())
                    reqModel.setEmail(emailFiledFeedback.text.toString())
                    reqModel.setFeedback(textFiledFeedback.text.toString())
                    reqModel.setName(nameFiledFeedback.text.toString())
                    // toInt drops the fraction: a 3.5 rating is sent as 3, and 0.5 as 0.
                    reqModel.setRating(ratingTxt.rating.toInt())

                    presenter.postFeedback(NetworkRequest.REQUEST_FEEDBACK, reqModel)
                }
            }

        })

        ratingTxt.onRatingBarChangeListener = object : RatingBar.OnRatingBarChangeListener {
            override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
                // Keeps the bar off zero; the setRating call re-enters this listener with 0.5
                // before this call finishes.
                if (rating == 0f) {
                    ratingTxt.setRating(0.5f)

                }

                // Strictly above 3: 3.5 and up get the high-rating texts, while 3 or less get the
                // others.
                if (rating > 3) {
                    feedbackTextMesssage.setText(R.string.str_feedback_msg2)
                    feedbackotherMsg.setText(R.string.app_tell_us1)
                } else {
                    feedbackTextMesssage.setText(R.string.feedback_txt1)
                    feedbackotherMsg.setText(R.string.app_tell_us)

                }
            }
        }

    }

    /**
     * Checks fields in a fixed order and reports only the first failure: feedback text, name,
     * email (empty or rejected by isValidEmail), country code, then contact. Text is not trimmed,
     * so spaces alone pass.
     */
    private fun validated(): Boolean {
        if (textFiledFeedback.text.toString().length == 0) {
            AppUtils.showSnackBar(this, getString(R.string.str_text_error))
            return false
        } else if (nameFiledFeedback.text.toString().length == 0) {
            AppUtils.showSnackBar(this, getString(R.string.str_name_error))
            return false
        } else if ((emailFiledFeedback.text.toString().length == 0) || !AppUtils.isValidEmail(emailFiledFeedback.text.toString())) {
            AppUtils.showSnackBar(this, getString(R.string.str_email_error))
            return false
        } else if (userCCodeFeedback.text.toString().length == 0) {
            AppUtils.showSnackBar(this, getString(R.string.str_c_code_error))
            return false
        } else if (contactFiledFeedback.text.toString().length == 0) {
            AppUtils.showSnackBar(this, getString(R.string.str_number_error))
            return false
        } else {
            return true
        }
    }

    override fun onResume() {
        super.onResume()

    }

    private fun viewCollapsingMode() {


    }

}
