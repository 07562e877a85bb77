/*
 * Shows the stored notification list in a vertical RecyclerView, or an empty-state text when
 * nothing is stored. Notifications are kept as one JSON array under the "NotificationArrayList"
 * preference key. The companion's save and load functions write and read that array with Gson and
 * can be called without an activity instance. onCreate sets up the toolbar, then initAdapter gets
 * the list through getNotificationData and picks which view is visible. getNotificationData also
 * copies the loaded list into the companion's shared notificationModelArrayList.
 */
package calvetra.ui_.settings.views_

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import calvetra.app_core.CoreActivity
import calvetra.app_models.other_.NotificationModel
import calvetra.app_models.other_.PushdataParser
import calvetra.app_util.AnimUtils
import calvetra.app_util.Prefs
import calvetra.app_util.callback_iface.OnItemClickListener
import calvetra.ui_.settings.adapter_.NotificationAdapter
import calvetra.ui_.settings.di_settings.DaggerSettingsComponent
import calvetra.ui_.settings.di_settings.SettingsModule
import calvetra.ui_.settings.settings_mvp.SettingsPresenter
import calvetra.ui_.settings.settings_mvp.SettingsView

import com.base.mvp.BasePresenter
import com.belnonor.setup.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import javax.inject.Inject

import kotlinx.android.synthetic.main.layout_notification_activity.*

class NotificationActivity : CoreActivity(), SettingsView {
    private lateinit var notificationAdapter: NotificationAdapter

    companion object {
        lateinit var instance: NotificationActivity
        var parsedata: PushdataParser? = null
        var notificationModelArrayList: ArrayList<NotificationModel> = ArrayList()

        /**
         * Serialises the whole list and replaces whatever was stored under the key, so callers
         * must pass the complete list, not only new items; an empty list is stored as "[]".
         */
        fun saveSharedPreferencesLogList(notifications: List<NotificationModel>) {
            var gson = Gson()
            var notificationsJson: String = gson.toJson(notifications)


            /*  Saving it to SharedPreferences  */
            Prefs.putString(
                "NotificationArrayList",
                notificationsJson
            )
        }


        /**
         * Returns a fresh empty list when nothing is stored, since Prefs falls back to "";
         * otherwise Gson rebuilds the list from the stored array. The !! throws if Prefs returns
         * null, and malformed JSON makes fromJson throw.
         */
        fun loadSharedPreferencesLogList(): ArrayList<NotificationModel> {
            var notifications = ArrayList<NotificationModel>()
            val gson = Gson()
            val json: String = Prefs.getString("NotificationArrayList", "")!!
            if (json.isEmpty()) {
                notifications = ArrayList()
            } else {
                val type: Type =
                    object : TypeToken<List<NotificationModel?>?>() {}.type
                notifications = gson.fromJson(json, type)
            }
            return notifications
        }
    }

    @Inject
    lateinit var presenter: SettingsPresenter

    // presenter is lateinit, so inject must run before attachView or the access throws.
    override fun onActivityInject() {
        DaggerSettingsComponent.builder().appComponent(appcomponent).settingsModule(SettingsModule())
            .build().inject(this);
        presenter.attachView(this)

    }

    override fun setPresenter(presenter: BasePresenter<*>) {

    }

    override fun getScreenUi(): Int {
        return R.layout.layout_notification_activity
    }

    override fun onResponse(list: Any, requestCode: Int) {
    }

    override fun showProgress() {
    }

    override fun hideProgress() {
    }

    override fun onError() {
    }

    override fun noResult() {

    }

    override fun onResume() {
        super.onResume()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnimUtils.moveAnimationX(backBtntoolbar, false)
        AnimUtils.moveAnimationX(backBtntoolbar, true)
        titleToolbar.text = getString(R.string.str_notfications)
        backBtntoolbar.setOnClickListener { onBackPressed() }

        // The stored list is read only once, here; notifications saved while this screen is open
        // are not shown until the activity is created again.
        initAdapter()
    }

    // The returned list always comes from loadSharedPreferencesLogList at the end. It is also
    // written to the companion's notificationModelArrayList, so other code reading that field sees
    // the same list.
    private fun getNotificationData(): ArrayList<NotificationModel> {

        val gson = Gson()
        val json: String? = Prefs.getString("NotificationArrayList", "")
        val type: Type =
            object : TypeToken<ArrayList<NotificationModel?>?>() {}.type
        if (json != null && json != "") {
            notificationModelArrayList = gson.fromJson<ArrayList<NotificationModel>>(json, type)
        }

        notificationModelArrayList = loadSharedPreferencesLogList()




        return notificationModelArrayList
    }

    private fun initAdapter() {
        notificationAdapter = NotificationAdapter(this, getNotificationData(), object :
            OnItemClickListener<Any> {
            override fun onItemClick(
                view: View,
                position: Int,
                type: Int,
                t: Any?
            ) {

            }

        })
        notificationRecyclar.adapter = notificationAdapter
        notificationRecyclar.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The visibility choice is made once, after the adapter is set: 0 items hides the list and
        // shows noNotificationText, while 3 items shows the list and hides the text.
        if (notificationAdapter.itemCount > 0) {
            notificationRecyclar.visibility = View.VISIBLE
            noNotificationText.visibility = View.GONE
        } else {
            notificationRecyclar.visibility = View.GONE
            noNotificationText.visibility = View.VISIBLE
        }
    }
}
