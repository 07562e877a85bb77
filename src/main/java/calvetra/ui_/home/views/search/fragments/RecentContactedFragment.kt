/*
 * Shows the stored properties of the contacted type as a vertical list, or an empty-state panel
 * with a contacted-specific message when there are none. When the host activity is created,
 * initAdapter fills the adapter from a database lookup that returns its result directly on the
 * calling thread. It then hands over to checkAdapterLength, which reads the adapter's count to
 * pick which view to show. A row tap reads the tapped entry back from the same adapter and opens
 * ContatDeveloperActivity with that entry's id and data in a Bundle.
 */
package calvetra.ui_.home.views.search.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import calvetra.app_core.CoreFragment
import calvetra.app_util.CommonValues
import calvetra.app_util.callback_iface.OnItemClickListener
import calvetra.db_.AppDatabase
import calvetra.db_.Property
import calvetra.ui_.home.apapter_.RecentPropetiesAdapter
import calvetra.ui_.home.views.detail.ContatDeveloperActivity

import com.belnonor.setup.R

import java.io.Serializable

class RecentContactedFragment : CoreFragment() {

    /**
     * Assigned once in initAdapter; the click listener and checkAdapterLength both read it, so
     * neither may run before that assignment.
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
        // requireView works here because onActivityCreated runs after onCreateView has returned
        // the inflated layout.
        requireView().findViewById<RecyclerView>(R.id.recentRecyclar).apply {
            layoutManager = LinearLayoutManager( activity, RecyclerView.VERTICAL, false)
            recentAdapter = RecentPropetiesAdapter(
                activity!!, getContactedProject(), object : OnItemClickListener<Any> {
                    override fun onItemClick(view: View, position: Int, type: Int, t: Any?) {
                        val bundle = Bundle()
                        // position is the tapped row index; the adapter maps it back to its entry,
                        // whose propertyId goes under the Project_ID key.
                        bundle.putString(CommonValues.Project_ID, recentAdapter.getselctedPosition(position).propertyId)
                        // The entry's propertyData is converted by the adapter and cast to
                        // Serializable; if the converted object is not Serializable, the cast
                        // throws ClassCastException at tap time.
                        bundle.putSerializable(
                            CommonValues.Project_DATA,
                            recentAdapter.getProjectDataFromPosition(recentAdapter.getselctedPosition(position).propertyData) as Serializable
                        )

                        activitySwitcher(
                            activity!!, ContatDeveloperActivity::class.java, bundle
                        )
                    }
                }
            )
            adapter = recentAdapter
        }
        // Must follow the adapter assignment above, since it reads recentAdapter.itemCount.
        checkAdapterLength()
    }

    private fun getContactedProject(): ArrayList<Property> {
        // The cast needs the DAO result to be an ArrayList at runtime; a different List
        // implementation would throw ClassCastException.
        return AppDatabase.getAppDatabase(activity!!)
            .propertyDao().findByType(CommonValues.CONTACTED_PROPERTY_TYPE) as ArrayList<Property>

    }

    private fun checkAdapterLength() {
        // With zero entries the list is hidden and the empty panel shown; with one or more it is
        // the reverse, so exactly one of the two is visible.
        if (recentAdapter.itemCount > 0) {
            requireView().findViewById<LinearLayout>(R.id.noRecentSearchView).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.recentRecyclar).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.noRecentSearchView).visibility =
                View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.recentRecyclar).visibility = View.GONE
            // The empty panel is shared with the other recent lists, so the message is set here
            // for the contacted case.
            requireView().findViewById<TextView>(R.id.textViewNoData).setText(R.string.str_no_contacted)
        }
    }


}
