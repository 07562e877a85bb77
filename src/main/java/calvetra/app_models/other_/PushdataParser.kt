package calvetra.app_models.other_

/**
 * Reads a push message's data into a NotificationModel; a missing key becomes "".
 */
class PushdataParser(private val data: Map<String, String>) {

    fun getNotificationModel(): NotificationModel {
        fun value(key: String) = data[key] ?: ""
        return NotificationModel(
            value("data"), value("action_code"), value("appointment_id"), value("mText"),
            value("body"), value("sound"), value("title")
        )
    }
}
