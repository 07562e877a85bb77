/*
 * Runs a property search from a request passed in the launching intent and shows the matches, or
 * similar properties when nothing matches. onCreate sets up the toolbar and builds two vertical
 * lists, then asks the injected presenter for results. The presenter answers through the HomeView
 * callbacks: showProgress and hideProgress toggle a shimmer placeholder, and onResponse fills one
 * list or the other. The presenter is lateinit and is only assigned in onActivityInject, so
 * injection has to happen before findRequestCall runs. Tapping a row in either list opens the
 * detail screen with a shared-element transition.
 */
package calvetra.ui_.home.views.search

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import calvetra.app_core.CoreActivity
import calvetra.app_models.request_.SearchRequestModel
import calvetra.app_models.response_.SearchResponseModel
import calvetra.app_util.AnimUtils
import calvetra.app_util.CommonValues
import calvetra.app_util.callback_iface.OnItemClickListener
import calvetra.net_.NetworkCodes
import calvetra.net_.NetworkRequest
import calvetra.ui_.home.apapter_.CitesAdapter
import calvetra.ui_.home.apapter_.SearchedPropetiesAdapter
import calvetra.ui_.home.apapter_.SimilarPropetiesSearchAdapter
import calvetra.ui_.home.di_home.DaggerHomeComponent
import calvetra.ui_.home.di_home.HomeModule
import calvetra.ui_.home.home_mvp.HomePresenter
import calvetra.ui_.home.home_mvp.HomeView
import calvetra.ui_.home.views.detail.PropertyDetailActivity
import com.base.mvp.BasePresenter
import com.cooltechworks.views.shimmer.ShimmerRecyclerView
import com.belnonor.setup.R
import javax.inject.Inject

class SearchResultActivity : CoreActivity(), HomeView {

    private lateinit var searchPropertyAdapter: SearchedPropetiesAdapter
    private  var citiesAdapter: CitesAdapter?=null

    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var similarLayoutManager: LinearLayoutManager
    private var isLoading = false
    private val isLastPage = true

    private lateinit var similarAdapter: SimilarPropetiesSearchAdapter
     @Inject
      lateinit var presenter: HomePresenter

    /**
     * Page-end check for the main result list. It only goes further while nothing is loading and
     * isLastPage is false.
     */
    private val recyclerViewOnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val childCount = layoutManager.childCount
            val totalItem = layoutManager.itemCount
            val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            Log.e("onScrolled", "  " + totalItem + "    " + childCount)
            if (!isLoading && !isLastPage) {

                // This is true once the last item is on screen. For example, with 5 rows visible
                // from position 10 out of 15 items, 5 + 10 >= 15 holds. The firstVisibleItem >= 0
                // check skips the -1 returned when nothing is laid out, and totalItem >= 4 keeps
                // very short lists out.
                if (childCount + firstVisibleItem >= totalItem
                    && firstVisibleItem >= 0 && totalItem >= 4
                ) {
                    Log.e("LOAD MORE", " H E R E ")

                }

            }

        }
    }

     override fun onActivityInject() {
        DaggerHomeComponent.builder().appComponent(this.appcomponent).homeModule(HomeModule()).build().inject(this)
        presenter.attachView(this)
     }

    /**
     * Left empty because the presenter arrives by injection instead.
     */
    override fun setPresenter(presenter: BasePresenter<*>) {

    }

    /**
     * Only search responses with the success code are handled; any other request code or response
     * code leaves the screen unchanged. Non-empty projects replace the main list and hide the
     * empty-state view. A null or empty list shows the empty state and fills the similar list, or
     * hides its heading when there are no similar projects either.
     */
    override fun onResponse(list: Any, requestCode: Int) {
        if(requestCode == NetworkRequest.REQUEST_SEARCH){
            // Throws ClassCastException if a response of another type arrives with this request
            // code.
            val response = list as SearchResponseModel
            if (response.response_code == NetworkCodes.SUCCEES.nCodes) {
                if(response.response_obj.projects!=null && response.response_obj.projects.size>0){
                    searchPropertyAdapter.updateAll(response.response_obj.projects)
                    findViewById<NestedScrollView>(R.id.noSearchResultView).visibility =View.GONE
                    findViewById<ShimmerRecyclerView>(R.id.searchRecyclarView).visibility =View.VISIBLE
                }
                else{
                    findViewById<NestedScrollView>(R.id.noSearchResultView).visibility =View.VISIBLE
                    findViewById<ShimmerRecyclerView>(R.id.searchRecyclarView).visibility =View.GONE
                    if(response.response_obj.similar_projects!=null && response.response_obj.similar_projects.size>0){
                        similarAdapter.updateAll(response.response_obj.similar_projects)
                    } else findViewById<TextView>(R.id.property_youmayLike).visibility =View.GONE
                    }
            }

        }
    }

    override fun noResult() {

    }

    override fun showProgress() {
        // Swaps the result list to placeholder rows until hideProgress restores the real adapter.
        findViewById<ShimmerRecyclerView>(R.id.searchRecyclarView).showShimmerAdapter()


    }

    override fun hideProgress() {
        findViewById<ShimmerRecyclerView>(R.id.searchRecyclarView).hideShimmerAdapter()

    }

    override fun onError() {


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnimUtils.moveAnimationX(findViewById(R.id.backBtntoolbar), false)
        AnimUtils.moveAnimationX(findViewById(R.id.backBtntoolbar), true)
        findViewById<TextView>(R.id.titleToolbar).setText(R.string.str_search_result)

        findViewById<ImageView>(R.id.backBtntoolbar).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                onBackPressed()
            }

        })
        // Adapters must exist before the request goes out, because onResponse calls updateAll on
        // these lateinit fields.
        initAdapter()
        findRequestCall()
    }
    private fun findRequestCall() {
        // The search criteria come only from the intent extra. The cast fails if the extra is
        // missing or holds a different type.
        presenter.getSearchResult( NetworkRequest.REQUEST_SEARCH,intent.getSerializableExtra(CommonValues.SEARCH_QUERY) as SearchRequestModel)

    }

    private fun initAdapter() {
        layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<ShimmerRecyclerView>(R.id.searchRecyclarView).setLayoutManager(layoutManager)
        // Both lists start from an empty ArrayList and are filled later by updateAll in
        // onResponse.
        searchPropertyAdapter = SearchedPropetiesAdapter(this, ArrayList(),object :
            OnItemClickListener<Any> {

            override fun onItemClick(
                mView: View,
                position: Int,
                type: Int,
                bm: Any?
            ) {
                val intent: Intent = Intent(this@SearchResultActivity, PropertyDetailActivity::class.java)
                // The tapped position is resolved through the adapter, and only the item's _id is
                // passed to the detail screen.
                intent.putExtra(CommonValues.Project_ID, searchPropertyAdapter.getselctedPosition(position)._id)
                // The tapped row's own transitionName is used as the shared-element name, so the
                // detail screen needs a matching name for the animation to connect.
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    this@SearchResultActivity, mView, mView.transitionName
                )
                startActivity(intent, options.toBundle())
            }

        })
        findViewById<ShimmerRecyclerView>(R.id.searchRecyclarView).setAdapter(searchPropertyAdapter)
        // Attaches the page-end check above to the main list only; the similar list has no scroll
        // listener.
        findViewById<ShimmerRecyclerView>(R.id.searchRecyclarView).addOnScrollListener(recyclerViewOnScrollListener)

        // Similar properties

        similarLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<ShimmerRecyclerView>(R.id.searchSimilarRecyclarView).setLayoutManager(similarLayoutManager)
        similarAdapter = SimilarPropetiesSearchAdapter(this, ArrayList(),object :
            OnItemClickListener<Any> {

            override fun onItemClick(
                mView: View,
                position: Int,
                type: Int,
                bm: Any?
            ) {
                val intent: Intent = Intent(this@SearchResultActivity, PropertyDetailActivity::class.java)
                intent.putExtra(CommonValues.Project_ID, similarAdapter.getselctedPosition(position)._id)
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    this@SearchResultActivity, mView, mView.transitionName
                )
                startActivity(intent, options.toBundle())
            }

        })
        findViewById<ShimmerRecyclerView>(R.id.searchSimilarRecyclarView).setAdapter(similarAdapter)

    }

    /**
     * Sends the same search request from the intent again, without any page offset.
     */
    private fun loadMoreItems(){
        findRequestCall()

    }


    override fun onResume() {
        super.onResume()
    }

    /**
     * Layout shown by this screen; every view id looked up in onCreate and the callbacks is
     * expected in it.
     */
    override fun getScreenUi(): Int {
        return R.layout.layout_search_result_activity
    }

}
