/*
 * Runs the app's start-up paths under Robolectric. The end of the splash video leads to Home, with
 * a session and a push token stored. A version-check reply with code 0 opens an update dialog
 * whose button starts the store. The auth presenter reports a login reply and a failed key search
 * to a hand-built view.
 */
package calvetra.jobs

import android.media.MediaPlayer
import android.widget.Button
import android.widget.VideoView
import calvetra.app_models.request_.LoginRequestModel
import calvetra.app_models.response_.BaseResponseModel
import calvetra.app_models.response_.LoginResponseModel
import calvetra.app_util.CommonValues
import calvetra.app_util.Prefs
import calvetra.ui_.auth.views.SplashScreen
import calvetra.net_.NetworkRequest
import calvetra.ui_.home.views.HomeActivity
import com.base.mvp.BasePresenter
import com.base.util.AppSchedulerProvider
import com.beauty.board.networking.RestConfig
import com.belnonor.kotlindemo.networking.ApiInterface
import com.belnonor.setup.R
import com.brarelin.githubsearch.home.presenter.AuthPresenter
import com.brarelin.githubsearch.home.presenter.AuthView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class StartJobTest {
    @Test
    fun splashVideoEndsThenVersionCheckOpensHome() {
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        // The video does not play here, so the test calls the completion listener itself to let
        // the splash move on.
        shadowOf(splash.findViewById<VideoView>(R.id.splashVid)).onCompletionListener.onCompletion(MediaPlayer())
        waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        follow(splash, HomeActivity::class.java)
        // Both keys are read with "" as the default, so a non-empty value means something was
        // stored.
        assertNotEquals("", Prefs.getString(CommonValues.SESSION_TEMP, ""))
        assertNotEquals("", Prefs.getString(CommonValues.FCM_TOKEN, ""))
    }

    @Test
    fun anyOtherVersionAnswerShowsTheUpdateDialogLeadingToTheStore() {
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        // The reply is handed to the activity directly. Code 0 is also what StubServer's
        // versioncheck sends, with its update message, when appVersion is below minAppVersion.
        splash.onResponse(BaseResponseModel(0, "update"), NetworkRequest.REQUEST_VERSION_CHECK)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<Button>(R.id.updateBtn).performClick()
        assertFalse(dialog.isShowing)
        // nextStartedActivity removes the intent it returns, so the null on the next call shows
        // that the button started exactly one activity.
        assertEquals("market://details?id=com.belnonor.setup", shadowOf(splash).nextStartedActivity.dataString)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    // The splash presenter's other calls: a login reply carries the caller's code, and a key search is sent (the stub
    // server has none, so it answers with an error).
    @Test
    fun loginReplyCarriesTheCallersCodeAndKeySearchIsSent() {
        // Holds request codes from onResponse and "error" from onError in arrival order, which the
        // final assert checks.
        val seen = ArrayList<Any>()
        val view = object : AuthView {
            override fun showProgress() {}
            override fun hideProgress() {}
            override fun onResponse(list: Any, requestCode: Int) { seen.add(requestCode) }
            override fun noResult() {}
            override fun onError() { seen.add("error") }
            override fun setPresenter(presenter: BasePresenter<*>?) {}
        }
        val reply = LoginResponseModel("today", "Asha", "u7", "buyer")
        // The proxy answers every ApiInterface method with an Observable of the same reply, so the
        // login needs no server.
        val login = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ApiInterface::class.java)) { _, _, _ -> Observable.just(reply) }
        AuthPresenter(login as ApiInterface, CompositeDisposable(), AppSchedulerProvider()).apply { attachView(view) }
            .loginUserCall(7, LoginRequestModel("buyer", "Asha"))
        waitFor { seen.size == 1 }
        AuthPresenter(RestConfig.Factory.create(), CompositeDisposable(), AppSchedulerProvider()).apply { attachView(view) }
            .getRepos("Powai")
        waitFor { seen.size == 2 }
        assertEquals(listOf(7, "error"), seen)
    }
}
