/*
 * Runs the home screen. Dagger injects the presenter, and the presenter's results come back
 * through onResponse, which fills two horizontal lists: banner ads and featured properties. One
 * Handler is shared by the ads auto-scroll loop and the delayed loader removal. onDestroy clears
 * that Handler, which stops both. A side drawer covers the full screen width and is toggled from
 * the toolbar button, with isOpened tracking its state. Location fixes are saved to Prefs, and a
 * denied location permission leads the user to the app's settings page.
 */
package calvetra.ui_.home.views

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Animatable2
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import calvetra.app_core.BaseApplication
import calvetra.app_core.CoreActivity
import calvetra.app_models.other_.ADLocation
import calvetra.app_models.response_.BannersResponseModel
import calvetra.app_models.response_.HomePropertiesResponseModel
import calvetra.app_util.AnimUtils
import calvetra.app_util.AppUtils
import calvetra.app_util.CommonValues
import calvetra.app_util.Prefs
import calvetra.app_util.callback_iface.OnItemClickListener
import calvetra.app_util.location_utils.MyTracker
import calvetra.app_util.setSafeOnClickListener
import calvetra.db_.AppDatabase
import calvetra.net_.NetworkCodes
import calvetra.net_.NetworkConstant
import calvetra.net_.NetworkRequest
import calvetra.ui_.home.apapter_.CabsListAdapter
import calvetra.ui_.home.apapter_.FeaturedPropetiesAdapter
import calvetra.ui_.home.apapter_.HomeAdsHorizontalAdapter
import calvetra.ui_.home.di_home.DaggerHomeComponent
import calvetra.ui_.home.di_home.HomeModule
import calvetra.ui_.home.home_mvp.HomePresenter
import calvetra.ui_.home.home_mvp.HomeView
import calvetra.ui_.home.views.about.AboutActivity
import calvetra.ui_.home.views.detail.PropertyDetailActivity
import calvetra.ui_.home.views.search.RecentSearchActivity
import calvetra.ui_.home.views.search.SearchActivity
import calvetra.ui_.settings.views_.FeedbackActivity
import calvetra.ui_.settings.views_.NotificationActivity
import calvetra.ui_.settings.views_.SettingsActivity

import com.base.mvp.BasePresenter
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar

import javax.inject.Inject

import com.belnonor.setup.R
import com.belnonor.credaiawaas.R as RRoot

import kotlinx.android.synthetic.main.activity_main.*

class HomeActivity : CoreActivity(), NavigationView.OnNavigationItemSelectedListener, HomeView, Runnable, MyTracker.ADLocationListener {

    // Used as the log tag for the permission and location messages below.
    var TAG: String = HomeActivity::class.java.simpleName
    private var handler1: Handler? = null

    var avd: AnimatedVectorDrawable? = null

    @Inject
    lateinit var presenter: HomePresenter

    companion object {
        /**
         * Holds the most recently created instance and is set at the start of onCreate. Reading it
         * before any onCreate has run throws UninitializedPropertyAccessException.
         */
        lateinit var homeInstance: HomeActivity
    }

    // Created in initAllAdapters and shared by run() and removeLoder(). Because both post to it,
    // removeCallbacksAndMessages(null) in onDestroy cancels both the auto-scroll and any pending
    // loader removal.
    private lateinit var handler: Handler


    /**
     * Handler for changing ads at interval
     */
    private lateinit var runnable: Runnable

    private lateinit var adsAdapter: HomeAdsHorizontalAdapter
    private var cabAdapter: CabsListAdapter? = null
    private lateinit var featuredAdapter: FeaturedPropetiesAdapter


    override fun getScreenUi(): Int = R.layout.activity_main

    override fun showProgress() {

    }

    override fun hideProgress() {
    }

    override fun noResult() {
    }

    override fun onError() {
    }

    override fun onResponse(list: Any, requestCode: Int) {
        // requestCode selects which model the result is cast to. A null or empty response_obj, or
        // a non-success code, leaves the adapter contents as they were.
        if (requestCode == NetworkRequest.REQUEST_GET_BANNERS) {

            val response = list as BannersResponseModel
            if (response.response_code == NetworkCodes.SUCCEES.nCodes) {
                response.let {
                    if (it.response_obj != null && it.response_obj.size > 0) {
                        adsAdapter.updateAll(it.response_obj)
                    }
                }
            }

        } else if (requestCode == NetworkRequest.REQUEST_FEATURES_LIST) {
            val response = list as HomePropertiesResponseModel
            if (response.response_code == NetworkCodes.SUCCEES.nCodes) {
                response.let {
                    if (it.response_obj != null && it.response_obj.size > 0) {
                        featuredAdapter.updateAll(it.response_obj)
                    }
                }
            }
        }
    }

    // The presenter is lateinit, so this injection must happen before onCreate calls
    // presenter.captureInfo. attachView comes after inject() because the presenter field is empty
    // until then.
    override fun onActivityInject() {
        DaggerHomeComponent
                .builder()
                .appComponent(appcomponent)
                .homeModule(HomeModule())
                .build()
                .inject(this)

        presenter.attachView(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onDestroy() {
        // The shared database instance is released when this screen is destroyed, and the ads'
        // auto-scroll stops.
        AppDatabase.destroyInstance()
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }


    // Setup order matters here: the drawer listener, click handlers and adapters are wired before
    // getBanners and getFeaturesProperties run. That way adsAdapter and featuredAdapter exist by
    // the time onResponse uses them.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        homeInstance = this

        presenter.captureInfo(NetworkRequest.REQUEST_CAPTURE_INFO, AppUtils.getCaptureInfoData())

        nav_view.setNavigationItemSelectedListener(this)
        clickCalls()
        initAllAdapters()


        // This means API 23 and above, the level where Animatable2 callbacks exist. On older
        // devices the line animation is not started.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {

            try {
                action = Runnable { repeatAnimation() }

                // If iv_line's background is not an AnimatedVectorDrawable, the cast throws
                // ClassCastException. The catch below logs it, and the rest of onCreate continues.
                avd = iv_line.background as AnimatedVectorDrawable

                // Restarts the drawable each time it ends, so the line animation loops for as long
                // as the view lives.
                avd!!.registerAnimationCallback(object : Animatable2.AnimationCallback() {
                    override fun onAnimationEnd(drawable: Drawable) {
                        avd = iv_line.background as AnimatedVectorDrawable
                        avd!!.start()
                    }
                })
                avd!!.start()

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        backButton.setOnClickListener {
            // A value of 1 means the secondary view is showing, so the button returns to the main
            // view. Otherwise it toggles the drawer based on isOpened. isOpened is changed only by
            // openDrawer and closeDrawer, not by drawer gestures.
            if (BaseApplication.getInstance().CURRENT_VIEW_HOME == 1) {
                backToHomeView()
            } else {
                if (isOpened) {
                    closeDrawer()
                } else {
                    openDrawer()
                }

            }
        }
        notificationButton.setOnClickListener {
            activitySwitcher(this, NotificationActivity::class.java, null)
        }
        sideBackBtn.setOnClickListener {
            closeDrawer()
        }
        goNext()
        setFullViewDrawer()
        getBanners()
        getFeaturesProperties()

    }

    private fun getFeaturesProperties() {
        // The loader shown here is hidden only by removeLoder, three seconds after that method is
        // called.
        bannerLoderHomee.show()
        bannerLoderHomee.visibility = View.VISIBLE
        presenter.getFeaturesData(NetworkRequest.REQUEST_FEATURES_LIST)

    }

    private fun getBanners() {
        presenter.getHomeBanners(NetworkRequest.REQUEST_GET_BANNERS)
    }

    // The ads list position that run() scrolls to. It is updated only by the scroll listener
    // below.
    var count = 0
    private fun initAllAdapters() {
        // The !! throws a NullPointerException if AppUtils returns no metrics. Both adapters
        // receive the same metrics object.
        val displayMetrics = AppUtils.getDisplayMetrics(this)!!

        homeAdsRecyclar.setAdapter(
                HomeAdsHorizontalAdapter(
                        this, displayMetrics, ArrayList(),
                        object : OnItemClickListener<Any?> {
                            override fun onItemClick(view: View, position: Int, type: Int, item: Any?) {

                                val intent = Intent(this@HomeActivity, PropertyDetailActivity::class.java)
                                // The ads adapter hands the clicked item over as the project id
                                // itself. Any item that is not a String throws ClassCastException
                                // here.
                                intent.putExtra(CommonValues.Project_ID, item as String)

                                // The shared element transition uses the clicked view's
                                // transitionName, so the detail screen needs a view with the same
                                // name.
                                val activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(this@HomeActivity,
                                        view,
                                        view.transitionName
                                )
                                startActivity(intent, activityOptionsCompat.toBundle())


                            }
                        }
                ).also { adsAdapter = it })


        homeAdsRecyclar.setLayoutManager(
                LinearLayoutManager(
                        this,
                        LinearLayoutManager.HORIZONTAL,
                        false
                )
        )
        homeAdsRecyclar.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Scrolling toward the start (dx < 0) sets the target one past the adapter's
                // current item, and any other scroll keeps the current item. For example, at item
                // 2 a leftward scroll sets count to 3.
                count = adsAdapter.getCurrentItemPosition()
                if (dx < 0) {
                    count = adsAdapter.getCurrentItemPosition() + 1
                }
            }
        })
        homeAdsRecyclar.setHasFixedSize(true)
        homeAdsRecyclar.setNestedScrollingEnabled(false)
        handler = Handler()
        // Posting through handler means run() executes on the next loop pass rather than inside
        // the caller's stack.
        runnable = Runnable {
            handler.post(this@HomeActivity)
        }

        //Featured properties Adapter
        homeFeaturedRecyclar.setAdapter(
                FeaturedPropetiesAdapter(
                        this, displayMetrics, ArrayList(),
                        object : OnItemClickListener<Any?> {
                            override fun onItemClick(view: View, position: Int, type: Int, item: Any?) {


                                    val intent = Intent(this@HomeActivity, PropertyDetailActivity::class.java)
                                    // The selected item supplies both its _id and the full object.
                                    // The object goes in as a Serializable extra.
                                    intent.putExtra(CommonValues.Project_ID, featuredAdapter.getselctedPosition(position)._id)
                                    intent.putExtra(CommonValues.Project_DATA, featuredAdapter.getselctedPosition(position))


                                val activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(this@HomeActivity,
                                        view,
                                        view.transitionName
                                )
                                startActivity(intent, activityOptionsCompat.toBundle())

                            }
                        }
                ).also { featuredAdapter = it })


        homeFeaturedRecyclar.setLayoutManager(
                LinearLayoutManager(
                        this,
                        LinearLayoutManager.HORIZONTAL,
                        false
                )
        )


        homeFeaturedRecyclar.setHasFixedSize(true)
        homeFeaturedRecyclar.setNestedScrollingEnabled(false)

    }

    private fun setFullViewDrawer() {
        val displayMetrics: DisplayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        // Sets the drawer width to the full screen width in pixels. On a 1080-pixel-wide screen,
        // for example, the drawer becomes 1080 px wide and covers everything.
        val params: DrawerLayout.LayoutParams = nav_view.getLayoutParams() as DrawerLayout.LayoutParams
        params.width = displayMetrics.widthPixels

        nav_view.setLayoutParams(params)
    }

    fun backToHomeView() {
        // Resetting CURRENT_VIEW_HOME to 0 makes the toolbar button toggle the drawer again
        // instead of coming back here.
        BaseApplication.getInstance().CURRENT_VIEW_HOME = 0
        backButton.setImageResource(R.mipmap.ic_menu)
        AnimUtils.homeAnimationX(back_toolbar, false)

        fragmentContainer.visibility = View.GONE
        mainView.visibility = View.VISIBLE
        txtToolbartitle.setTextColor(resources.getColor(R.color.colorBlack))
        badgeHolderView.visibility = View.VISIBLE


    }

    /**
     * Permission check
     */
    private fun requestLocationPermissions() {

        // Below API 23, permissions are granted at install time, so there is nothing to ask at
        // runtime.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            goNext()
        } else {
            if (checkAndRequestLocationPermissions()) {
                goNext()
            }
        }

    }

    /**
     * Smooth app in start
     */

    private fun goNext() {

        // The 100 ms delay gives the layout a chance to be drawn before the reveal animation
        // measures framLayoutMain and rootView.
        Handler().postDelayed({
            AnimUtils.startRevealAnimation(framLayoutMain, rootView)
        }, 100)


    }

    lateinit var action: Runnable
    // Restarts the drawable, then schedules itself again on iv_line's queue five seconds later
    // through action.
    private fun repeatAnimation() {
        avd!!.start()
        iv_line.postDelayed(action, 5000)
    }


    private fun getListData() {
        presenter.getListData(NetworkConstant.LOGIN_CODE)
    }

    private fun clickCalls() {

        searchIconContainer.setOnClickListener(View.OnClickListener {


            val intent = Intent(this@HomeActivity, SearchActivity::class.java)

            val activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(this@HomeActivity,
                    searchIconContainer,
                    searchIconContainer.transitionName
            )

            startActivity(intent, activityOptionsCompat.toBundle())

        })

        // Home only closes the drawer, because this activity is already the home screen. The other
        // entries close the drawer and then open their screen.
        menuHomeBtn.setSafeOnClickListener {
            closeDrawer()
        }

        menuRecentBtn.setSafeOnClickListener {
            closeDrawer()
            activitySwitcher(this, RecentSearchActivity::class.java, null)
        }
        menuResidentalBtn.setOnClickListener {
            closeDrawer()
            activitySwitcher(this, SearchActivity::class.java, null)
        }

        menuAbutBtn.setOnClickListener {
            closeDrawer()
            activitySwitcher(this, AboutActivity::class.java, null)

        }


        menuSettingsBtn.setOnClickListener {
            closeDrawer()
            activitySwitcher(this, SettingsActivity::class.java, null)
        }

        menuFeedbackBtn.setOnClickListener {
            closeDrawer()
            activitySwitcher(this, FeedbackActivity::class.java, null)
        }
    }


    var isOpened = false

    // Keeps isOpened in step with the drawer so the toolbar button's next tap does the opposite
    // action.
    private fun closeDrawer() {
        isOpened = false
        drawer_layout.closeDrawer(GravityCompat.START)
    }

    private fun openDrawer() {
        isOpened = true
        drawer_layout.openDrawer(GravityCompat.START)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        TODO("not implemented")
    }

    override fun onBackPressed() {
        // Back first closes an open drawer and stays on this screen. Only with the drawer closed
        // does it reset the menu icon and fall through to the default back behavior.
        if (drawer_layout.isDrawerOpen(GravityCompat.START)) {
            closeDrawer()
        } else {
            closeDrawer()
            backButton.setImageResource(R.mipmap.ic_menu)
            super.onBackPressed()
        }

    }

    override fun setPresenter(presenter: BasePresenter<*>) {


    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == CommonValues.REQUEST_CODE_PERMISSIONS_LOCATION) {
            // An empty result array means the permission request was interrupted, so nothing else
            // happens. Otherwise only the first result is checked.
            if (grantResults.size <= 0) {
                Log.d(TAG, "User interaction was cancelled.")
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // PERMISSION GRANTED!
                Log.d(TAG, "User permissions granted.")
                goNext()
            } else {
                AppUtils.showToast("Enable Location permission from setting")
                // PERMISSION DENIED!
                Snackbar.make(
                        findViewById(RRoot.id.rootView),
                        R.string.permission_denied_explanation,
                        Snackbar.LENGTH_INDEFINITE
                )
                        .setAction(
                                R.string.settings
                        ) {
                            // Build intent that displays the App settings screen.
                            val intent = Intent()
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            // A "package" URI built from this app's package name opens the
                            // settings page for this app. FLAG_ACTIVITY_NEW_TASK starts that page
                            // in its own task.
                            val uri = Uri.fromParts(
                                    "package",
                                    packageName,
                                    null
                            )
                            intent.data = uri
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intent)

                        }.show()
            }
        }

    }

    var count1 = 0
    // Scrolls the ads list to count, then reposts itself every 5000 ms until onDestroy clears
    // handler. Each call to removeLoder starts one more chain of these posts.
    override fun run() {
        homeAdsRecyclar.smoothScrollToPosition(count)
        handler.postDelayed(this, 5000)
    }

    private var mDefaultLocation: LatLng? = null
    override fun whereIAM(loc: ADLocation?) {
        // A null location is ignored. Otherwise the fix is kept in mDefaultLocation and its
        // latitude and longitude are saved to Prefs, and any exception during that is swallowed.
        if (loc != null) {
            try {
                mDefaultLocation = LatLng(loc.lat, loc.longi)
                Prefs.putDouble(CommonValues.LATITUDE, loc.lat)
                Prefs.putDouble(CommonValues.LONGITUDE, loc.longi)
                Log.e(TAG, "whereIAM ${loc.address}")

            } catch (e: Exception) {
            }

        }
    }

    // After a 3000 ms delay on handler, this hides both loaders and then starts the ads
    // auto-scroll through runnable. Because the post goes through handler, onDestroy cancels it if
    // the screen is destroyed first.
    fun removeLoder() {

        handler.postDelayed({
            LoaderView.visibility = View.GONE
            bannerLoderHomee.visibility = View.GONE
            bannerLoderHomee.hide()
            runnable.run()
        }, 3000)

    }

}
