/*
 * Feeds banner items to a MetalRecyclerViewPager as an endless-looking carousel: the adapter
 * reports a hundred times the list length, and each adapter position wraps back onto the list by
 * modulo. Each holder loads its banner image with Picasso and reports taps, with the item's
 * project_id, to the shared listener. updateAll replaces the list's contents in place and redraws
 * every row.
 */
package calvetra.ui_.home.apapter_

import android.net.Uri
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import calvetra.app_models.response_.BannersResponseModel
import calvetra.app_util.callback_iface.OnItemClickListener
import calvetra.app_util.views_.MetalRecyclerViewPager

import com.belnonor.setup.R
import com.facebook.drawee.view.SimpleDraweeView
import com.squareup.picasso.Picasso

class HomeAdsHorizontalAdapter(
    internal var activity: FragmentActivity, val metrics: DisplayMetrics, val dataList: ArrayList<BannersResponseModel.ResponseObj>,
    internal var listener: OnItemClickListener<Any>
) : MetalRecyclerViewPager.MetalAdapter<HomeAdsHorizontalAdapter.OptionViewHolder>(
    metrics
) {
    /**
     * Adapter position of the most recent bind, not a data index; getCurrentItemPosition returns
     * it, so it reflects whichever row was bound last.
     */
    private var lastBoundPosition: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.adapter_view_home_ads, parent, false)

        return OptionViewHolder(view)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        lastBoundPosition = position
        // Wraps the adapter position onto the list: with 3 banners, position 7 binds item 7 % 3 =
        // 1. An empty list gives no rows, so the modulo never runs on zero.
        holder.bind(dataList[position % dataList.size], position, listener)
    }


    override fun getItemCount(): Int {
        return dataList.size * 100
    }

    fun updateAll(items: List<BannersResponseModel.ResponseObj>) {
        dataList.clear()
        dataList.addAll(items)
        notifyDataSetChanged()

    }

    fun addItem(item: Any) {

    }

    fun getCurrentItemPosition(): Int {
        return lastBoundPosition
    }

    /**
     * Indexes dataList directly, so position must be below dataList.size rather than an adapter
     * position.
     */
    fun getselctedPosition(position: Int): BannersResponseModel.ResponseObj {
        return dataList[position]
    }

    inner class OptionViewHolder internal constructor(view: View) :
        MetalRecyclerViewPager.MetalViewHolder(view) {
        fun bind(item: BannersResponseModel.ResponseObj, position: Int, listener: OnItemClickListener<Any>) {


            Picasso
                .with(itemView.context)
                .load(Uri.parse(item.image))
                .placeholder(R.mipmap.ic_no_property_grey)
                .centerCrop()
                .fit()
                .into(itemView.findViewById<SimpleDraweeView>(R.id.bannerImageHome))




            itemView.setOnClickListener {

                listener.onItemClick(itemView, position, 0, item.project_id)

            }
        }

    }


}
