/*
 * Supplies property cards to a MetalRecyclerViewPager, whose adapter base takes the screen's
 * DisplayMetrics. Each bind loads the first image with Picasso, or a placeholder if there is none,
 * and fills in the name, "locality, city" and the construction status. A tap reports the adapter
 * position and the first image URL. updateAll swaps in the new properties and then asks
 * HomeActivity.homeInstance to remove its loader. lastBoundPosition and getselctedPosition let
 * callers look up a card by position.
 */
package calvetra.ui_.home.apapter_

import android.net.Uri
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import calvetra.app_models.response_.HomePropertiesResponseModel
import calvetra.app_util.callback_iface.OnItemClickListener
import calvetra.app_util.views_.MetalRecyclerViewPager
import calvetra.ui_.home.views.HomeActivity

import com.belnonor.setup.R
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.adapter_view_featured_properties.view.*

class FeaturedPropetiesAdapter(internal var activity: FragmentActivity, val metrics : DisplayMetrics,
                               val dataList: ArrayList<HomePropertiesResponseModel.ResponseObj> , internal var listener : OnItemClickListener<Any>)
    : MetalRecyclerViewPager.MetalAdapter<FeaturedPropetiesAdapter.OptionViewHolder>(metrics) {



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
       val itemview=LayoutInflater.from(activity).inflate(R.layout.adapter_view_featured_properties,parent,false)

        return OptionViewHolder(itemview)
    }
    // Holds the position most recently passed to onBindViewHolder. This can be a neighbour of the
    // card on screen if rows are bound ahead of time.
    private var lastBoundPosition = 0

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
          lastBoundPosition = position
         // Because getItemCount equals dataList.size, the modulo leaves the position unchanged.
         // For example, position 2 with 5 items gives 2. An empty list reports zero items, so this
         // line is not reached.
         holder.bind(dataList[position % dataList.size],position,listener)
    }

    override fun getItemCount(): Int = dataList.size


    fun updateAll(items: List<HomePropertiesResponseModel.ResponseObj>) {
        dataList.clear()
        dataList.addAll(items)
        notifyDataSetChanged()
        // Any exception thrown while removing the loader is caught and ignored, so updateAll still
        // completes.
        try {
            HomeActivity.homeInstance.removeLoder()
        }
        catch (e:Exception){}
    }

    // An out-of-range position falls back to the first item. For example, position 7 with 3 items
    // returns dataList[0]. If the list is empty, the fallback also throws, and that exception
    // propagates.
    fun getselctedPosition(position: Int): HomePropertiesResponseModel.ResponseObj {
        try {
            return  dataList[position]
        }catch (e : Exception){
            return  dataList[0]
        }

    }
    fun getCurrentItemPosition(): Int {
        return lastBoundPosition
    }

    fun addItem(item: Any) {
    }

     inner class OptionViewHolder(view: View) : MetalRecyclerViewPager.MetalViewHolder(view) {

        fun bind(
            item: HomePropertiesResponseModel.ResponseObj,
            position: Int,
            listener: OnItemClickListener<Any>
        ) {
            itemView.apply {
                // A null or empty images list shows the placeholder. Otherwise the first URL is
                // parsed and fitted with centerCrop.
                if (item.images != null && item.images.size > 0) {
                    Picasso.with(activity).load(Uri.parse(item.images[0])).placeholder(R.mipmap.ic_no_property_grey).centerCrop().fit().into(featuredProjectImage)
                } else featuredProjectImage.setImageResource(R.mipmap.ic_no_property_grey)
                projectName.text=item.name
                // A locality of "A" and a city of "B" display as "A, B".
                projectAddress.text =item.locality + ", "+item.city
                projectStatus.text=item.construction_status


                setOnClickListener {
                    // Passes the row's adapter position and its first image, or null, to the listener.
                    listener.onItemClick(this, adapterPosition, 0, item.images?.getOrNull(0))
                }
            }
        }
    }
}
