/*
 * Exercises the feedback screen. submit fills the five fields in order and returns the snackbar
 * text shown after the submit button is tapped, so each check reads the message the screen picked.
 * A successful send is confirmed from the request bodies the stub server captured for
 * api/capture/feedback, counted beforehand so that only the new body is read. Further tests cover
 * the messages chosen by rating and the order in which fields are validated.
 */
package calvetra.jobs

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import calvetra.ui_.settings.views_.FeedbackActivity
import com.belnonor.setup.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FeedbackJobTest {
    /**
     * The order matters: submit zips its values against these ids.
     */
    private val fields = listOf(R.id.textFiledFeedback, R.id.nameFiledFeedback, R.id.emailFiledFeedback, R.id.userCCodeFeedback, R.id.contactFiledFeedback)


    /**
     * zip stops at the shorter list, so if fewer values are given, the remaining fields keep their
     * current text.
     */
    private fun FeedbackActivity.submit(vararg values: String): String? {
        fields.zip(values).forEach { (id, value) -> findViewById<EditText>(id).setText(value) }
        return snackbarAfter { findViewById<View>(R.id.submitFeedbackBtn).performClick() }
    }

    /**
     * Builds and fully sets up a fresh feedback screen.
     */
    private fun open() = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()

    @Test
    fun ratedFeedbackIsSentThankedClearedAndClosed() {
        val feedback = open()
        feedback.findViewById<RatingBar>(R.id.ratingTxt).rating = 4f
        // The stub server is shared by every test in the JVM, so earlier submissions are counted
        // first and the new one is read at that index.
        val sent = server.submissions("api/capture/feedback").size
        assertEquals("Thank you for your feedback", feedback.submit("Easy to find projects", "Asha Menon", "asha@mail.example", "+91", "9876543210"))
        // Both the request and the clearing of the fields happen asynchronously after the tap.
        waitFor { server.submissions("api/capture/feedback").size > sent && feedback.text(R.id.nameFiledFeedback).isEmpty() }
        val body = server.submissions("api/capture/feedback")[sent]
        // Each field arrives under its own JSON key, and the rating of 4f is sent as the string
        // "4".
        assertEquals(listOf("Easy to find projects", "Asha Menon", "asha@mail.example", "+91", "9876543210", "4"),
            listOf("feedback", "name", "email", "country_code", "contact", "rating").map { body[it].asString })
        assertEquals(listOf("", "", "", "", ""), fields.map { feedback.text(it) })
        // The screen is not closed at once; after two seconds of main-looper time it is finishing.
        assertFalse(feedback.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(feedback.isFinishing)
    }

    @Test
    fun ratingPicksItsMessages() {
        val feedback = open()
        val bar = feedback.findViewById<RatingBar>(R.id.ratingTxt)
        // Sets the bar, then reads the two texts that the rating listener rewrote.
        fun messages(rating: Float): List<String> {
            bar.rating = rating
            return listOf(feedback.text(R.id.feedbackTextMesssage), feedback.text(R.id.feedbackotherMsg))
        }
        assertEquals(listOf("Glad you liked it!", "Tell us what you liked"), messages(3.5f))
        // 3.5 gets the positive pair and 3 the negative one, so a rating of exactly 3 still counts
        // as low.
        assertEquals(listOf("Sorry to hear that", "Tell us what we can improve"), messages(3f))
        messages(0f)
        // A rating set to 0 does not stay at 0; the bar ends up at 0.5.
        assertEquals(0.5f, bar.rating)
    }

    @Test
    fun firstInvalidFieldIsReported() {
        val feedback = open()
        // The fields are checked in order: feedback, name, email, country code, contact. Only the
        // first failure is reported.
        assertEquals("Please enter your feedback", feedback.submit("", "", "", "", ""))
        assertEquals("Please enter your name", feedback.submit("Good", "", "", "", ""))
        // An empty email is reported as an invalid email address.
        assertEquals("Please enter a valid email address", feedback.submit("Good", "Asha", "", "", ""))
        // A malformed email is reported even when the later fields are filled in.
        assertEquals("Please enter a valid email address", feedback.submit("Good", "Asha", "asha@", "+91", "98"))
        assertEquals("Please enter country code", feedback.submit("Good", "Asha", "asha@mail.example", "", ""))
        assertEquals("Please enter your contact number", feedback.submit("Good", "Asha", "asha@mail.example", "+91", ""))
    }
}
