/*
 * Lists search-result projects in a RecyclerView, one row per SearchResponseModel.Projects entry
 * in dataList. onBindViewHolder hands the entry at each row's position to the holder's bind, which
 * fills the image, name, address, price and status views and sends row taps to the shared
 * OnItemClickListener. updateAll swaps the whole list and redraws every row. getselctedPosition
 * returns the entry at an index, so a click handler can turn the reported position back into its
 * project.
 */
package calvetra.ui_.home.apapter_

import android.annotation.SuppressLint
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import calvetra.app_models.response_.SearchResponseModel
import calvetra.app_util.callback_iface.OnItemClickListener

import com.belnonor.setup.R
import com.facebook.drawee.view.SimpleDraweeView
import com.squareup.picasso.Picasso

class SearchedPropetiesAdapter(
    internal var activity: FragmentActivity,
    val dataList: ArrayList<SearchResponseModel.Projects>,
    internal var listener: OnItemClickListener<Any>
) : RecyclerView.Adapter<SearchedPropetiesAdapter.OptionViewHolder>() {
    inner class OptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @SuppressLint("SetTextI18n")
        fun bind(item: SearchResponseModel.Projects, position: Int, listener: OnItemClickListener<Any>) {
            with (itemView) {
                // If the images list is empty, images[0] throws here. The image shows the
                // placeholder, and the text fields and click listener below are still set.
                try {
                    val propertyImage = findViewById<SimpleDraweeView>(R.id.serachProjectImage)
                    propertyImage.setImageURI(item.images[0])
                    // The same first image is then loaded through Picasso with centerCrop and fit,
                    // so it is scaled to the view's measured size; fit waits until the view has
                    // been laid out before loading.
                    Picasso.with(activity).load(Uri.parse(item.images[0])).centerCrop().fit().into(findViewById<SimpleDraweeView>(R.id.serachProjectImage))
                } catch (e: Exception) {
                    findViewById<SimpleDraweeView>(R.id.serachProjectImage).setImageResource(R.mipmap.ic_no_property_grey)
                }
                findViewById<TextView>(R.id.serachProjectName).text = item.name
                // Locality and city are joined with a comma and space, e.g. locality "Baner" and
                // city "Pune" show as "Baner, Pune".
                findViewById<TextView>(R.id.serachProjectAddrss).text = item.locality +", "+item.city
                // String concatenation turns price into its plain string form, with no currency
                // sign or digit grouping added.
                findViewById<TextView>(R.id.serachProjectPrice).text = "" + item.price
                findViewById<TextView>(R.id.serachprojectStatus).text= item.construction_status
                // The tap reports the position captured at bind, a 0 and a new Any(), so the
                // listener gets only the index and must look the project up, e.g. via
                // getselctedPosition.
                setOnClickListener{listener.onItemClick(itemView,position,0,Any())}
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.adapter_view_searched_properties, parent, false)
        return OptionViewHolder(view)
    }

    override fun getItemCount(): Int {
        var count = 0
        try {
            count = dataList.size
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return count
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.bind(dataList[position], position, listener)

    }

    fun updateAll(items: List<SearchResponseModel.Projects>) {
        dataList.clear()
        dataList.addAll(items)
        notifyDataSetChanged()
    }
    fun getselctedPosition(position: Int): SearchResponseModel.Projects {
        // A position outside 0 until dataList.size throws IndexOutOfBoundsException.
        return dataList[position]
    }
    fun addItem(item: Any){

    }


}
