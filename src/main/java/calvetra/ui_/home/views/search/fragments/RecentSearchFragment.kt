/*
 * Shows the stored properties of the searched type as a vertical list, or the shared empty-state
 * panel when there are none. After the host activity is created, initAdapter builds the adapter
 * from a database lookup by type. It then calls checkSearchAdapterLength, which chooses between
 * the list and the empty panel from the adapter's count. A tap on any row opens SearchActivity
 * with no extras, whichever row was tapped.
 */
package calvetra.ui_.home.views.search.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import calvetra.app_core.CoreFragment
import calvetra.app_util.CommonValues
import calvetra.app_util.callback_iface.OnItemClickListener
import calvetra.db_.AppDatabase
import calvetra.db_.Property
import calvetra.ui_.home.apapter_.RecentSearchedAdapter
import calvetra.ui_.home.views.search.SearchActivity

import com.belnonor.setup.R

class RecentSearchFragment : CoreFragment() {

    /**
     * Assigned in initAdapter before checkSearchAdapterLength reads its itemCount; reading it
     * earlier throws because it is lateinit.
     */
    private lateinit var searchedAdapter: RecentSearchedAdapter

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
            searchedAdapter = RecentSearchedAdapter(
                activity!!, getSearchedProject(), object : OnItemClickListener<Any> {
                    override fun onItemClick(view: View, position: Int, type: Int, t: Any?) {
                        // position and the tapped item are ignored; every row leads to the same
                        // screen with a null bundle.
                        activitySwitcher(activity!!, SearchActivity::class.java, null)
                    }
                }
            )
            adapter = searchedAdapter
        }
        // Runs only after searchedAdapter is set, because it depends on the adapter's item count.
        checkSearchAdapterLength()
    }

    private fun getSearchedProject(): ArrayList<Property> {
        return AppDatabase.getAppDatabase(activity!!)
            .propertyDao().findByType(CommonValues.SEARCHED_PROPERTY_TYPE) as ArrayList<Property>

    }

    private fun checkSearchAdapterLength() {
        // Unlike the contacted and viewed lists, the empty branch leaves textViewNoData unchanged,
        // so the layout's own text is shown.
        if (searchedAdapter.itemCount > 0) {
            requireView().findViewById<LinearLayout>(R.id.noRecentSearchView).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.recentRecyclar).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.noRecentSearchView).visibility =
                View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.recentRecyclar).visibility = View.GONE
        }
    }

}
