/*
 * Links push delivery to the app's stored notification log. onMessageReceived parses the data map
 * and appends the model to the list that NotificationActivity's static helpers load and save. Only
 * after that does it decide whether to post a system notification. onNewToken stores the token
 * that AppUtils.getCaptureInfoData later reads.
 */
package calvetra.app_core

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat

import calvetra.app_models.other_.NotificationModel
import calvetra.app_models.other_.PushdataParser
import calvetra.app_util.CommonValues
import calvetra.app_util.Prefs
import calvetra.ui_.settings.views_.NotificationActivity

import com.belnonor.setup.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * Keeps every push message in the stored notification list and, while notifications are switched
 * on in Settings, shows it as a system notification that opens the notifications screen.
 */
class AppMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // The parser goes into NotificationActivity's shared parsedata field, not a local, so it
        // outlives this call.
        NotificationActivity.parsedata = PushdataParser(remoteMessage.data)
        val model = NotificationActivity.parsedata!!.getNotificationModel()
        // The list is loaded, appended to and saved in that order, so the new model is kept even
        // when no notification is shown.
        val stored = NotificationActivity.loadSharedPreferencesLogList()
        stored.add(model)
        NotificationActivity.saveSharedPreferencesLogList(stored)
        // The switch counts as on when it was never saved. The list size after appending is the
        // notification id: the third stored message posts as id 3 and does not replace the one
        // posted as id 2.
        if (Prefs.getBoolean(CommonValues.NOTIFICATION_STATUS, true)) showNotification(model, stored.size)
    }

    override fun onNewToken(token: String) {
        // Only stored here; it reaches the server when AppUtils.getCaptureInfoData is sent.
        Prefs.putString(CommonValues.FCM_TOKEN, token)
    }

    private fun showNotification(model: NotificationModel, id: Int) {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android O on. Creating one that already exists does not
        // duplicate it, so this can run on every message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent, which opens the notifications screen with no extras.
        val pendingIntent = PendingIntent.getActivity(
            this, 0, Intent(this, NotificationActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Auto-cancel removes the notification once it is tapped.
        manager.notify(
            id, NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(model.title)
                .setContentText(model.body)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build()
        )
    }

    companion object {
        /**
         * The channel and every notification built here must use the same id.
         */
        private const val CHANNEL_ID = "notifications"
    }
}
