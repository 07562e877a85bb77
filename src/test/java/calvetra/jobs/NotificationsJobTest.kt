/*
 * Checks the push path end to end: a message handed to AppMessagingService becomes a system
 * notification, and that notification's tap intent opens NotificationActivity, which lists every
 * stored message. The second test covers the empty list and shows that, with the settings switch
 * turned off, a push is still stored but not shown. shownNotifications reads the shadow
 * NotificationManager afresh on each access, so each read sees the notifications posted so far.
 */
package calvetra.jobs

import android.app.Notification
import android.app.NotificationManager
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import calvetra.app_core.AppMessagingService
import calvetra.ui_.settings.views_.NotificationActivity
import calvetra.ui_.settings.views_.SettingsActivity
import com.belnonor.setup.R
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationsJobTest {
    /**
     * A getter rather than a stored value, so reading it after push() sees the notifications that
     * push added.
     */
    private val shownNotifications
        get() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications

    // The host's part: a push message arrives at the app's messaging service.
    private fun push(title: String, body: String) = Robolectric.buildService(AppMessagingService::class.java).create().get()
        .onMessageReceived(RemoteMessage(mapOf("title" to title, "body" to body, "action_code" to "1")))


    /**
     * Reads the title and message of every adapter position; findViewHolderForAdapterPosition
     * gives null for a row that is not laid out, so the !! means every listed item must be bound
     * on screen.
     */
    private fun NotificationActivity.rows() = findViewById<RecyclerView>(R.id.notificationRecyclar).run {
        (0 until adapter!!.itemCount).map { i ->
            val row = findViewHolderForAdapterPosition(i)!!.itemView
            row.findViewById<TextView>(R.id.titleTV).text.toString() to row.findViewById<TextView>(R.id.messageTV).text.toString()
        }
    }

    /**
     * Two pushes must yield two notifications in push order, and tapping the last one must show
     * both stored messages, not just its own.
     */
    @Test
    fun pushIsStoredNotifiedAndListed() {
        push("New launch", "Powai Lakeview is now open for booking")
        push("Price update", "Sea Breeze Residency prices revised")
        // The titles come from each notification's extras, in the order the pushes were made.
        assertEquals(listOf("New launch", "Price update"), shownNotifications.map { it.extras.getString(Notification.EXTRA_TITLE) })

        // tapping the notification opens the list
        val intent = shadowOf(shownNotifications.last().contentIntent).savedIntent
        // The shadow PendingIntent exposes the intent it wraps; starting NotificationActivity with
        // it is what a tap on the notification would do.
        val list = Robolectric.buildActivity(NotificationActivity::class.java, intent).setup().get()
        // Rows are expected oldest first, matching the order of the pushes.
        assertEquals(listOf("New launch" to "Powai Lakeview is now open for booking", "Price update" to "Sea Breeze Residency prices revised"), list.rows())
        assertEquals(false, list.shown(R.id.noNotificationText))
    }

    /**
     * The empty state is checked before anything is pushed, so the list starts with no rows.
     */
    @Test
    fun emptyListShowsItsTextAndSwitchedOffPushIsOnlyStored() {
        val empty = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        // Expected: the "No notifications" text is visible and the list is hidden.
        assertEquals(listOf(true, false), listOf(empty.shown(R.id.noNotificationText), empty.shown(R.id.notificationRecyclar)))
        assertEquals("No notifications", empty.findViewById<TextView>(R.id.noNotificationText).text.toString())

        // A single click is expected to turn pushes off, so the switch must start on.
        Robolectric.buildActivity(SettingsActivity::class.java).setup().get().findViewById<Switch>(R.id.notificationSwitch).performClick()
        push("Quiet", "Stored only")
        // No notification is posted while the switch is off...
        assertEquals(0, shownNotifications.size)
        val list = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        // ...yet the message still appears in the list.
        assertEquals(listOf("Quiet" to "Stored only"), list.rows())
    }
}
