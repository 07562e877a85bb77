package calvetra.app_util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtilizer {
    // Day first, three dash-separated parts: "17-Dec-2026".
    const val DEFAULT_DATE_FORMAT = "dd-MMM-yyyy"
    const val DEFAULT_DATE_FORMAT_ONE_PLUS = "dd-MM-yyyy"

    fun getCurrentDate(pattern: String): String = SimpleDateFormat(pattern, Locale.ENGLISH).format(Date())

    /**
     * The day with its ordinal suffix: 1 gives "1st", 12 gives "12th", 23 gives "23rd".
     */
    fun getDayOfMonthSuffix(day: Int): String = day.toString() + if (day in 11..13) "th" else when (day % 10) {
        1 -> "st"
        2 -> "nd"
        3 -> "rd"
        else -> "th"
    }
}
