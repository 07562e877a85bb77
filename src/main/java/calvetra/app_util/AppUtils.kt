/*
 * Stateless helpers shared by screens: snackbar and toast messages, keyboard and email checks, the
 * device data for the capture-info call, and fixed lists of tabs, statuses and configuration types
 * that screens show as selectable items. Each list builder, including the aboutHeaders getter,
 * returns a fresh ArrayList on every call, so one screen can mark selections without touching
 * another's list.
 */
package calvetra.app_util

import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.Spannable
import android.text.style.ClickableSpan
import android.util.DisplayMetrics
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import calvetra.app_core.BaseApplication
import calvetra.app_models.other_.ConfigurationTypeModel
import calvetra.app_models.other_.ConstructionStatusModel
import calvetra.app_models.other_.DetailHeaderModel
import calvetra.app_models.request_.CaptureInfoModel

import com.belnonor.setup.R
import com.google.android.material.snackbar.Snackbar

object AppUtils {

    // The four site pages in the order AboutActivity loads them; the first page is open at start.
    val aboutHeaders: ArrayList<DetailHeaderModel>
        get() = arrayListOf(
            DetailHeaderModel("About", true), DetailHeaderModel("Code of conduct", false),
            DetailHeaderModel("Committee", false), DetailHeaderModel("CSR", false)
        )

    /**
     * The snackbar is anchored to the activity's content root, so it shows over whatever the
     * screen displays. A null text is shown as empty.
     */
    fun showSnackBar(activity: Activity, text: String?) {
        val snackbar = Snackbar.make(activity.findViewById(android.R.id.content), text ?: "", Snackbar.LENGTH_LONG)
        snackbar.config(activity)
        snackbar.show()
    }

    /**
     * Uses the application context, so no activity is needed, but it only works after
     * BaseApplication.onCreate has set the instance.
     */
    fun showToast(text: String) {
        Toast.makeText(BaseApplication.getInstance(), text, Toast.LENGTH_SHORT).show()
    }

    /**
     * The view only supplies the window token. Flags 0 hides the keyboard however it was opened.
     */
    fun hideKeyboard(view: View, activity: Activity) {
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * matches() tests the whole input against Android's email pattern, so leading or trailing
     * spaces make it fail.
     */
    fun isValidEmail(email: CharSequence): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    // Drops the last character; an empty string stays empty.
    fun removeLastChar(str: String): String = str.dropLast(1)

    fun getDisplayMetrics(activity: Activity): DisplayMetrics? = activity.resources.displayMetrics

    fun getClickableSpan(spannable: Spannable): ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
        }
    }

    // The device data posted to api/captureinfo; the app version is the one the version check sends.
    fun getCaptureInfoData(): CaptureInfoModel = CaptureInfoModel().apply {
        // Both a missing key and a stored null give an empty string.
        deviceId = Prefs.getString(CommonValues.DEVICE_ID, "") ?: ""
        pushToken = Prefs.getString(CommonValues.FCM_TOKEN, "") ?: ""
        deviceOs = CommonValues.DEVICE_OS
        // This is the API level number, such as "33", not the release name.
        osVersion = Build.VERSION.SDK_INT.toString()
        appVersion = "6"
        model = Build.MODEL
    }

    // In the order of the detail screen's tab click mapping; the first section is shown at start.
    fun getProjectDetailHeaders(ctx: Context): ArrayList<DetailHeaderModel> = arrayListOf(
        R.string.str_tab_description, R.string.str_tab_project_details, R.string.str_tab_rera,
        R.string.str_tab_amenities, R.string.str_tab_floor_plans, R.string.str_tab_downloads,
        R.string.str_tab_walkthrough, R.string.str_tab_location
    ).mapIndexedTo(ArrayList()) { i, name -> DetailHeaderModel(ctx.getString(name), i == 0) }

    /**
     * Each pair maps a CommonValues key to a label resource. Every entry starts as false and has
     * the same selected and unselected icons.
     */
    fun getConstructionStatusList(ctx: Context): ArrayList<ConstructionStatusModel> = arrayListOf(
        CommonValues.LAUNCHED to R.string.str_newly_launched,
        CommonValues.UNDER_CONSTRUCTION to R.string.str_under_construction,
        CommonValues.POSSESSION to R.string.str_possession,
        CommonValues.READY_TO_MOVE to R.string.str_ready_to_move
    ).mapTo(ArrayList()) { (key, name) ->
        ConstructionStatusModel(key, false, ctx.getString(name), R.mipmap.ic_status_selected, R.mipmap.ic_status_unselected)
    }

    /**
     * The labels are fixed English text, not string resources, so they are not translated. Every
     * entry starts as false and shares one icon.
     */
    fun getConfigurationTypeList(ctx: Context): ArrayList<ConfigurationTypeModel> = arrayListOf(
        CommonValues.TWO_BHK to "2BHK", CommonValues.THREE_BHK to "3BHK", CommonValues.FOUR_BHK to "4BHK",
        CommonValues.FIVE_BHK to "5BHK", CommonValues.INDEPENDENT_VILLA to "Independent Villa",
        CommonValues.PENTHOUSE to "Penthouse", CommonValues.STUDIO to "Studio"
    ).mapTo(ArrayList()) { (key, name) -> ConfigurationTypeModel(key, false, name, R.mipmap.ic_configuration) }
}
