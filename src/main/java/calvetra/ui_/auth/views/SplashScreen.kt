/*
 * Plays a bundled splash video fullscreen and, only once playback ends, asks the server through
 * the injected presenter whether this app version is accepted. A success code waits 2 seconds and
 * then switches to HomeActivity; any other code shows a dialog whose click opens the app's store
 * listing. At creation it also stores a fresh random session id and, once the Firebase instance id
 * arrives, saves the Android ID and the token in Prefs. The presenter must be injected and
 * attached by onActivityInject before versionCheck runs, and stopPosition carries the video
 * position from onPause to onResume.
 */
package calvetra.ui_.auth.views

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.WindowManager

import calvetra.app_core.CoreActivity
import calvetra.app_models.request_.VersionRequestModel
import calvetra.app_models.response_.BaseResponseModel
import calvetra.app_util.AppDialogs
import calvetra.app_util.CommonValues
import calvetra.app_util.Prefs
import calvetra.app_util.callback_iface.OnBottomDialogItemListener
import calvetra.net_.NetworkCodes
import calvetra.net_.NetworkRequest
import calvetra.ui_.auth.di_auth.AuthActivityModule
import calvetra.ui_.auth.di_auth.DaggerAuthActivityComponent
import calvetra.ui_.home.views.HomeActivity

import com.base.mvp.BasePresenter
import com.brarelin.githubsearch.home.presenter.AuthPresenter
import com.brarelin.githubsearch.home.presenter.AuthView
import com.belnonor.setup.R
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.iid.FirebaseInstanceId

import kotlinx.android.synthetic.main.splach_layout_new.*

import java.util.UUID

import javax.inject.Inject

class SplashScreen : CoreActivity(), AuthView {
    @Inject
    lateinit var presenter: AuthPresenter
    /**
     * Playback position in milliseconds. It starts at 0, so the first onResume seeks to the start
     * of the video.
     */
    private var stopPosition = 0


    /**
     * Builds the auth Dagger component on the shared appcomponent, fills the presenter field, then
     * attaches this activity as its view so results come back through onResponse.
     */
    override fun onActivityInject() {
        DaggerAuthActivityComponent.builder().appComponent(appcomponent)
            .authActivityModule(AuthActivityModule()).build().inject(this)
        presenter.attachView(this)
    }

    /**
     * Only REQUEST_VERSION_CHECK is handled and other codes are ignored. The cast throws
     * ClassCastException if the payload is not a BaseResponseModel.
     */
    override fun onResponse(list: Any, api_code: Int) {

        when (api_code) {

            NetworkRequest.REQUEST_VERSION_CHECK -> {
                var model = list as BaseResponseModel
                // Any response_code other than SUCCEES.nCodes, failure codes included, leads to
                // the update dialog rather than onward navigation.
                if (model.response_code == NetworkCodes.SUCCEES.nCodes) {

                    moveNext()
                } else
                    showAlertBar()

            }

        }

    }

    private fun showAlertBar() {
        // The two Any() arguments carry no data. Whichever item is clicked, the handler goes to
        // the store.
        AppDialogs.openMessageDialog(this, Any(), Any(), object :
            OnBottomDialogItemListener<Any> {
            override fun onItemClick(view: View, position: Int, type: Int, t: Any) {

                gotoPlaystore()
            }
        })
    }

    private fun gotoPlaystore() {
        val appPackageName = packageName // getPackageName() from Context or Activity object
        // The market: URI first tries the store app. If no activity handles it, the web URL for
        // the same package id is opened in the browser instead.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )


        // Builds an android.resource URI for raw/splash1 in this package so the VideoView can play
        // the bundled file.
        splashVid.setVideoURI(Uri.parse("android.resource://" + packageName + "/" + R.raw.splash1))
        splashVid.start()

        // The version request is only sent from here, so a video that never completes never
        // triggers the check or navigation.
        splashVid.setOnCompletionListener(MediaPlayer.OnCompletionListener {

            it.stop()

            versionCheck()

        })
        // Runs on every onCreate, including recreation, so the stored session id is replaced each
        // time.
        createSession()
        try {
            val firebaseInstanceId = FirebaseInstanceId.getInstance()
            // The listener is tied to this activity and is removed when it stops. A token that
            // arrives after that is not saved.
            firebaseInstanceId.instanceId
                .addOnSuccessListener(this, OnSuccessListener { result ->
                    val newToken = result.token
                    try {
                        // The device id is saved only inside the token callback, so it is stored
                        // only when the token fetch succeeds. A failure here is logged, and the
                        // token is still stored.
                        saveDeviceId()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.d("TAG", " ANDROID ID   ERROR ")
                    }

                    Prefs.putString(CommonValues.FCM_TOKEN, newToken)
                    Log.d("newToken", newToken)
                })


        } catch (e: Exception) {
            // Catches only errors thrown synchronously while starting the request. A failed task
            // has no listener and is silently dropped.
            e.printStackTrace()
        }


    }

    private fun createSession() {

        // Each call writes a new random UUID over the previous SESSION_TEMP value.
        Prefs.putString(CommonValues.SESSION_TEMP, UUID.randomUUID().toString())

    }

    @SuppressLint("HardwareIds", "ResourceType")
    private fun saveDeviceId() {
        var deviceId =
            Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

        Prefs.putString(CommonValues.DEVICE_ID, deviceId)

    }

    private fun moveNext() {
        Handler().postDelayed({
            // Runs 2000 ms after a successful check on the main looper, with no extras passed.
            activitySwitcher(this, HomeActivity::class.java, null)
        }, 2000)
    }

    private fun versionCheck() {

        // Sends appVersion "6", deviceOs "ANDROID" and the API level as osVersion, e.g. "29" on
        // API 29.
        var model = VersionRequestModel()

        try {
            Log.d("versionCode ", " 6")
            model.appVersion = "6"
        } catch (e: java.lang.Exception) {
            model.appVersion = "6"
        }
        model.deviceOs = "ANDROID"
        model.osVersion = "" + Build.VERSION.SDK_INT.toString()

        // The reply comes back to onResponse under the same request code.
        presenter.versionCcheckRequest(NetworkRequest.REQUEST_VERSION_CHECK, model)

    }

    /**
     * A failed request triggers no retry, dialog or navigation from this screen.
     */
    override fun onError() {

    }

    override fun onPause() {
        super.onPause()
        // Capture the current video position and pause the video.
        stopPosition = splashVid.currentPosition
        splashVid.pause()
    }

    override fun onResume() {
        super.onResume()
        // Restore the video position and start playing.
        splashVid.seekTo(stopPosition)
        splashVid.start()
    }

    /**
     * Progress and empty-result callbacks do nothing, so the splash shows no loading indicator
     * while the check runs.
     */
    override fun showProgress() {

    }

    override fun hideProgress() {
    }


    override fun noResult() {

    }

    override fun getScreenUi(): Int {
        // The layout providing splashVid, which the synthetic accessor used in onCreate reads.
        return R.layout.splach_layout_new
    }

    override fun setPresenter(presenter: BasePresenter<*>) {

    }

}
