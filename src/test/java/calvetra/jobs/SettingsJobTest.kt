/*
 * Drives the settings screen under Robolectric: the notification switch starts on, a click stores
 * off in Prefs, and a newly built screen reads it back as off. Then the policy and terms buttons
 * each lead to the browser screen, whose toolbar title and first content lines are checked.
 */
package calvetra.jobs

import android.view.View
import android.widget.Switch
import calvetra.app_util.CommonValues
import calvetra.app_util.Prefs
import calvetra.ui_.settings.views_.SettingsActivity
import calvetra.ui_.settings.views_.SettingsBrowserActivity
import com.belnonor.setup.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsJobTest {

    /**
     * Clicks the button, gets the SettingsBrowserActivity through follow, and waits for non-empty
     * content before returning it, so callers read loaded text.
     */
    private fun SettingsActivity.open(id: Int): SettingsBrowserActivity {
        findViewById<View>(id).performClick()
        val browser = follow(this, SettingsBrowserActivity::class.java).get()
        waitFor { browser.text(R.id.htmlContentText).isNotEmpty() }
        return browser
    }

    @Test
    fun switchIsKeptAndPolicyAndTermsShowTheirPages() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val switch = settings.findViewById<Switch>(R.id.notificationSwitch)
        assertEquals(true, switch.isChecked)
        switch.performClick()
        // The default of true means a missing key fails here; only a stored false passes.
        assertFalse(Prefs.getBoolean(CommonValues.NOTIFICATION_STATUS, true))
        val reopened = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertFalse(reopened.findViewById<Switch>(R.id.notificationSwitch).isChecked)

        val policy = settings.open(R.id.policyBtnTxt)
        assertEquals("Privacy Policy", policy.text(R.id.titleToolbar))
        // take(3) gives the title, the blank line and the first sentence, which are joined back
        // with two line breaks to match this string.
        assertEquals("Privacy Policy\n\nWe keep the name, e-mail and phone number you send with a query or feedback only to answer you.",
            policy.text(R.id.htmlContentText).lines().take(3).joinToString("\n"))
        val terms = settings.open(R.id.termsBtnTxt)
        assertEquals("Terms and Conditions", terms.text(R.id.titleToolbar))
        assertEquals("Terms and Conditions", terms.text(R.id.htmlContentText).lines().first())
    }
}
