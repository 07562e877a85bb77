/*
 * Shows the profile screen using the same layout id that ProfileFragment inflates. onCreate makes
 * the toolbar back button call onBackPressed, then initAdapter fills the compliments RecyclerView.
 * That list uses a ComplimentsAdapter laid out as a five-column grid. The remaining overrides from
 * CoreActivity have empty bodies.
 */
package calvetra.ui_.home.views.profile

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import calvetra.app_core.CoreActivity
import calvetra.app_util.AnimUtils
import calvetra.app_util.callback_iface.OnItemClickListener

import com.base.mvp.BasePresenter
import com.belnonor.setup.R

class ProfileActivity : CoreActivity() {
    override fun getScreenUi(): Int = R.layout.layout_profile_fragment

    override fun onActivityInject() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // moveAnimationX is called on the same back button twice, first with false and then with
        // true, the same pair RecentSearchActivity uses.
        AnimUtils.moveAnimationX(findViewById<ImageView>(R.id.profileBackBtn),false)
        AnimUtils.moveAnimationX(findViewById<ImageView>(R.id.profileBackBtn),true)


        findViewById<ImageView>(R.id.profileBackBtn).setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                onBackPressed()
            }
        })

        initAdapter()
    }
    private fun initAdapter() {
        val recyclerView = findViewById<RecyclerView>(R.id.compementsRecyclar)

        // The adapter starts with an empty list, and its row count does not depend on that list.
        val myAdapter =
            ComplimentsAdapter(this, ArrayList<Any>(), object : OnItemClickListener<Any> {
                override fun onItemClick(
                    view: View, position: Int, type: Int, m: Any?
                ) {
                    TODO("not implemented")
                }

            })
        // Five columns and the adapter's five items give exactly one full row.
        recyclerView.setLayoutManager(GridLayoutManager(this, 5))
        recyclerView.setAdapter(myAdapter)


    }



    override fun onResume() {
        super.onResume()

    }

    override fun onError() {


    }

    override fun setPresenter(presenter: BasePresenter<*>) {

    }
}
