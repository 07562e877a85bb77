/*
 * Robolectric tests of contacting a developer from a property's detail screen. A valid query is
 * posted to the stub server, the form clears and gives way to the developer's contacts, and the
 * project is stored as contacted. Tapping the number or the email then starts a call or a mail
 * chooser, and reopening with stored data skips the form. Invalid input reports only the first
 * failing field.
 */
package calvetra.jobs

import android.Manifest.permission.CALL_PHONE
import android.content.Intent
import android.view.View
import android.widget.EditText
import calvetra.app_models.response_.ProjectDetailResponseModel
import calvetra.app_util.CommonValues
import calvetra.db_.AppDatabase
import calvetra.ui_.home.views.detail.ContatDeveloperActivity
import calvetra.ui_.home.views.detail.PropertyDetailActivity
import com.belnonor.setup.R
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContactDeveloperJobTest {

    /**
     * Sets the four fields, then taps submit and returns the snackbar's text.
     */
    private fun ContatDeveloperActivity.fill(name: String, email: String, code: String, number: String): String? {
        mapOf(R.id.userNameContact to name, R.id.userEmailContact to email, R.id.userCCodeContact to code, R.id.userNumberContact to number)
            .forEach { (id, value) -> findViewById<EditText>(id).setText(value) }
        return snackbarAfter { findViewById<View>(R.id.submitBtn).performClick() }
    }

    /**
     * Opens project p101's detail screen, waits until its cost text is filled in, then taps
     * contact and follows to ContatDeveloperActivity.
     */
    private fun contactFromDetail(): ContatDeveloperActivity {
        val detail = Robolectric.buildActivity(PropertyDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PropertyDetailActivity::class.java).putExtra(CommonValues.Project_ID, "p101")).setup().get()
        waitFor { detail.text(R.id.projectCostDetail).isNotEmpty() }
        detail.findViewById<View>(R.id.contactDevBtn).performClick()
        return follow(detail, ContatDeveloperActivity::class.java).get()
    }

    @Test
    fun queryFromDetailIsSentThenContactsShowAndCallOrMail() {
        val contact = contactFromDetail()
        // Before submitting, the form shows and the contacts do not.
        assertEquals(listOf(true, false), listOf(contact.shown(R.id.formContactDeveloperLayout), contact.shown(R.id.successDetailLayout)))

        // Counted first because the stub server is started once per JVM, so earlier tests' queries
        // may already be recorded; index sent is this test's query.
        val sent = server.submissions("api/capture/query").size
        assertEquals("Your query has been sent to the developer", contact.fill("Asha Menon", "asha@mail.example", "+91", "9876543210"))
        waitFor { contact.shown(R.id.successDetailLayout) }
        val query = server.submissions("api/capture/query")[sent]
        // The project id p101 comes from the detail screen's extra, not from the four form fields.
        assertEquals(listOf("Asha Menon", "asha@mail.example", "+91", "9876543210", "p101"),
            listOf("name", "email", "country_code", "contact", "projectId").map { query[it].asString })
        // A sent query empties all four fields.
        assertEquals(listOf("", "", "", ""), listOf(R.id.userNameContact, R.id.userEmailContact, R.id.userCCodeContact, R.id.userNumberContact).map { contact.text(it) })
        assertEquals(false, contact.shown(R.id.formContactDeveloperLayout))
        // The shown contacts are those the server returns for project p101.
        assertEquals(listOf("Harbour Heights", "Anita Rao", "9820011101", "sales@coastline.example"),
            listOf(R.id.projectName, R.id.contactNameDeveloper, R.id.contactNumberlDeveloper, R.id.contactEmailDeveloper).map { contact.text(it) })
        // single() fails unless exactly one contacted row exists.
        val stored = AppDatabase.getAppDatabase(contact).propertyDao().findByType(CommonValues.CONTACTED_PROPERTY_TYPE).single()
        assertEquals("p101", stored.propertyId)

        // CALL_PHONE is granted first, and the tap must then start ACTION_CALL with the number as
        // a tel URI.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CALL_PHONE)
        contact.findViewById<View>(R.id.contactNumberlDeveloper).performClick()
        val call = shadowOf(contact).nextStartedActivity
        assertEquals(Intent.ACTION_CALL to "tel:9820011101", call.action to call.dataString)
        // The email tap starts a chooser wrapping an ACTION_SEND to the developer's address.
        contact.findViewById<View>(R.id.contactEmailDeveloper).performClick()
        val chooser = shadowOf(contact).nextStartedActivity
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_CHOOSER to Intent.ACTION_SEND, chooser.action to mail.action)
        assertEquals("sales@coastline.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())

        // opened again from the contacted list: the stored project's contacts show at once
        val again = Robolectric.buildActivity(ContatDeveloperActivity::class.java, Intent(contact, ContatDeveloperActivity::class.java)
            .putExtra(CommonValues.Project_ID, stored.propertyId)
            .putExtra(CommonValues.Project_DATA, Gson().fromJson(stored.propertyData, ProjectDetailResponseModel.ResponseObj::class.java))).setup().get()
        // Given the stored project as an extra, the screen opens on the contacts with the form
        // hidden.
        assertEquals(listOf(false, true), listOf(again.shown(R.id.formContactDeveloperLayout), again.shown(R.id.successDetailLayout)))
        assertEquals("Anita Rao", again.text(R.id.contactNameDeveloper))
    }

    @Test
    fun firstInvalidFieldIsReported() {
        val contact = contactFromDetail()
        // An all-empty form reports the name first.
        assertEquals("Please enter your name", contact.fill("", "", "", ""))
        assertEquals("Please enter a valid email address", contact.fill("Asha", "", "", ""))
        // The checks run name, email, country code, then number. An email without a domain still
        // fails on email with the code and number filled, so email is checked before both.
        assertEquals("Please enter a valid email address", contact.fill("Asha", "asha@", "+91", "98"))
        assertEquals("Please enter country code", contact.fill("Asha", "asha@mail.example", "", ""))
        assertEquals("Please enter your contact number", contact.fill("Asha", "asha@mail.example", "+91", ""))
        // Failed submits leave the form on screen.
        assertEquals(true, contact.shown(R.id.formContactDeveloperLayout))
    }
}
