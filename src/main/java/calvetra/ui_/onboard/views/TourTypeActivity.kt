/*
 * Lets the user pick tour types during onboarding and moves on to the documents screen once the
 * presenter reports a selection. Dagger injects an OnboardPresenter in onActivityInject, which
 * also attaches this activity as its view. The presenter supplies the list shown in a two-column
 * grid, and later judges that same list, as held by the adapter, through isTypeSelected. The
 * OnboardView callbacks are left empty.
 */
package calvetra.ui_.onboard.views

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import calvetra.app_core.CoreActivity
import calvetra.app_util.AppUtils
import calvetra.app_util.callback_iface.OnItemClickListener
import calvetra.ui_.auth.di_auth.DaggerOnboardActivityComponent
import calvetra.ui_.auth.views.fragments.LandingActivity
import calvetra.ui_.onboard.adapter_.TourTypeAdapter
import calvetra.ui_.onboard.di_onboard.OnboardActivityModule

import com.base.mvp.BasePresenter
import com.brarelin.githubsearch.home.presenter.OnboardPresenter
import com.brarelin.githubsearch.home.presenter.OnboardView
import com.belnonor.setup.R

import javax.inject.Inject

class TourTypeActivity : CoreActivity(), OnboardView {

    /**
     * Assigned only by the inject call in onActivityInject; initAdapter reads it during onCreate,
     * so injection must have run by then or Kotlin throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit  var presenter: OnboardPresenter
    /**
     * The continue handler reads this adapter's data list, so whatever selection state the adapter
     * keeps is what decides whether the user may go on.
     */
    private lateinit var tourTypeAdapter: TourTypeAdapter

    override fun onActivityInject() {
        DaggerOnboardActivityComponent.builder()
            .appComponent(getAppcomponent())
            .onboardActivityModule(OnboardActivityModule())
            .build()
            .inject(this)
        // attachView must follow inject, because presenter has no value until the inject call
        // assigns it.
        presenter.attachView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(R.id.txtTitletoolbar).setText(R.string.str_tour_category)
        findViewById<Button>(R.id.continueButtonTourType).setOnClickListener {
            // tourTypeAdapter is assigned later by initAdapter; reading it here works because clicks only
            // arrive after onCreate has finished.
            if(presenter.isTypeSelected(tourTypeAdapter.getDataList())) {
                activitySwitcher(this, DocumentsActivity::class.java, null)
            }else{
                // With no type selected, a snackbar asks for one and the user stays on this
                // screen.
                AppUtils.showSnackBar(this, getString(R.string.str_select_tour_type))
            }
        }

        initAdapter()
    }

    private fun initAdapter() {
        findViewById<RecyclerView>(R.id.tourTypeAdapter).apply {
            // Item clicks are ignored here; the continue button checks selection through
            // tourTypeAdapter.getDataList().
            tourTypeAdapter = TourTypeAdapter(this@TourTypeActivity, presenter.getTypesList(this@TourTypeActivity), object : OnItemClickListener<Any> {
                override fun onItemClick(view: View, position: Int, type: Int, t: Any?) {

                }
            })
            // Two columns per row, so for example five tour types lay out as rows of two, two and
            // one.
            layoutManager = GridLayoutManager(this@TourTypeActivity,2)
            adapter = tourTypeAdapter
        }
    }

    override fun onResume() {
        super.onResume()
    }

    private fun moveNext() {

        Handler().apply {
            // The Handler is bound to the calling thread's looper, and the lambda runs there after
            // 5000 milliseconds to open the landing screen.
            postDelayed( {
                activitySwitcher(
                    this@TourTypeActivity,
                    LandingActivity::class.java,
                    null
                )
            }, 5000 )
        }

    }

    override fun getScreenUi() = R.layout.activity_tour_type_layout

    override fun setPresenter(presenter: BasePresenter<*>) {

    }


    override fun onError() {
    }

    override fun hideProgress() {
    }

    override fun noResult() {
    }

    override fun onResponse(list: Any?, requestCode: Int) {
    }

    override fun showProgress() {
    }


}
