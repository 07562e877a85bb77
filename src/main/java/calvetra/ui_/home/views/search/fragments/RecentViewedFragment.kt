/*
 * Shows the stored properties of the viewed type as a vertical list, or the empty-state panel with
 * a viewed-specific message when there are none. initAdapter runs once the host activity exists
 * and fills the adapter from a database lookup by type. It then calls checkAdapterLength, which
 * picks the visible view from the adapter's item count. A row tap sends only the property id to
 * PropertyDetailActivity and starts it with a shared-element transition from the tapped row's
 * view.
 */
package calvetra.ui_.home.views.search.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import calvetra.app_core.CoreFragment
import calvetra.app_util.CommonValues
import calvetra.app_util.callback_iface.OnItemClickListener
import calvetra.db_.AppDatabase
import calvetra.db_.Property
import calvetra.ui_.home.apapter_.RecentPropetiesAdapter
import calvetra.ui_.home.views.detail.PropertyDetailActivity

import com.belnonor.setup.R

class RecentViewedFragment : CoreFragment() {

    /**
     * Set in initAdapter; the click listener and checkAdapterLength read it, so both depend on
     * that assignment having happened first.
     */
    private lateinit var recentAdapter: RecentPropetiesAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.lading_recent_layout, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initAdapter()
    }

    private fun initAdapter() {
        requireView().findViewById<RecyclerView>(R.id.recentRecyclar).apply {
            layoutManager =
                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            recentAdapter = RecentPropetiesAdapter(
                activity!!, getViewedProject(), object : OnItemClickListener<Any> {
                    override fun onItemClick(view: View, position: Int, type: Int, t: Any?) {

                        // Maps the tapped row index back to its entry; only that entry's
                        // propertyId is passed on, not its data.
                        val selectedProperty = recentAdapter.getselctedPosition(position)
                        val intent = Intent(activity!!, PropertyDetailActivity::class.java)
                        intent.putExtra(CommonValues.Project_ID, selectedProperty.propertyId)
                        // Pairs the tapped view with its own transitionName, so the detail screen
                        // can animate a view carrying the same name from this row's position.
                        val options: ActivityOptionsCompat =
                            ActivityOptionsCompat.makeSceneTransitionAnimation(
                                activity!!,
                                view, view.transitionName
                            )
                        // The options bundle carries the transition; startActivity is called on
                        // the fragment, not via activitySwitcher, so the animation options can be
                        // supplied.
                        startActivity(intent, options.toBundle())
                    }
                }
            )
            adapter = recentAdapter
        }
        // Must come after the adapter assignment, as it reads recentAdapter.itemCount.
        checkAdapterLength()
    }

    private fun getViewedProject(): ArrayList<Property> {
        // The ArrayList cast succeeds only if the DAO returns that concrete type; otherwise it
        // throws ClassCastException while the screen is being set up.
        return AppDatabase.getAppDatabase(activity!!)
            .propertyDao().findByType(CommonValues.VIEWED_PROPERTY_TYPE) as ArrayList<Property>

    }

    private fun checkAdapterLength() {
        if (recentAdapter.itemCount > 0) {
            requireView().findViewById<LinearLayout>(R.id.noRecentSearchView).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.recentRecyclar).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.noRecentSearchView).visibility =
                View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.recentRecyclar).visibility = View.GONE
            // Sets the viewed-specific message on the empty panel that the three recent lists
            // share.
            requireView().findViewById<TextView>(R.id.textViewNoData).setText(R.string.str_no_property_viewd)
        }
    }

}
