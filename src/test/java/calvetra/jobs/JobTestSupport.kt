package calvetra.jobs

import android.app.Activity
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import calvetra.app_core.TestBaseApplication
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import stubs.StubServer
import java.time.Duration
import java.util.Locale

/** The stub server the test application started for this JVM. */
val server: StubServer get() = TestBaseApplication.server

/** Runs the main looper (and its delayed posts) until [done] holds, giving the stub server's answers time to arrive. */
fun waitFor(seconds: Long = 10, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        Thread.sleep(20)
    }
}

/** The text a screen's view with [id] shows. */
fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

/** The row this list shows at [position], once it is laid out. */
fun RecyclerView.row(position: Int): View {
    waitFor { findViewHolderForAdapterPosition(position) != null }
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** Whether a screen's view with [id] is visible. */
fun Activity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

/**
 * The text of the snackbar that [act] shows here, or null. Material's SnackbarManager shows one snackbar at a time: a new
 * one queues, held only weakly, while the current one is dismissed on the main looper's clock. So this waits, on that
 * clock and bounded, for this screen's earlier snackbar to go, acts, then waits for the new one.
 */
fun Activity.snackbarAfter(act: () -> Unit): String? {
    fun bar() = window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
    waitFor { bar() == null }
    act()
    runCatching { waitFor { bar() != null } }
    return bar()?.text?.toString()
}

/** Starts the activity that [from] started last, with its intent, as the system would. */
fun <T : Activity> follow(from: Activity, type: Class<T>): ActivityController<T> {
    val intent: Intent = shadowOf(from).nextStartedActivity ?: error("nothing started")
    check(intent.component?.className == type.name) { "started ${intent.component}" }
    return Robolectric.buildActivity(type, intent).setup()
}

/**
 * The device's geocoder: every Geocoder the app makes names [city] as the locality of any point. Set for all
 * tests in robolectric.properties, so that they share one sandbox (and one stub server).
 */
@Implements(Geocoder::class)
class DeviceGeocoder {
    @Implementation
    fun getFromLocation(lat: Double, lng: Double, max: Int): List<Address> =
        listOf(Address(Locale.getDefault()).apply { latitude = lat; longitude = lng; locality = city })

    companion object {
        var city: String? = null
    }
}
