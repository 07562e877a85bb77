package calvetra.app_util

import android.content.Context
import android.content.SharedPreferences

/**
 * App-wide key/value store; BaseApplication calls init before any screen reads or writes it.
 */
object Prefs {
    private lateinit var prefs: SharedPreferences

    fun init(context: Context) {
        prefs = context.getSharedPreferences(context.packageName + "_prefs", Context.MODE_PRIVATE)
    }

    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    fun getString(key: String, defValue: String?): String? = prefs.getString(key, defValue)

    // SharedPreferences has no double, so the value is kept as its raw bits in a long.
    fun putDouble(key: String, value: Double) = prefs.edit().putLong(key, value.toRawBits()).apply()

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun getBoolean(key: String, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)
}
