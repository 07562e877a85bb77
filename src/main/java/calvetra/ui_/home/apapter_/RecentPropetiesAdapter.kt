/*
 * Lists saved properties in a RecyclerView, and each row's Property carries a propertyData JSON
 * string that Gson parses into a ProjectDetailResponseModel.ResponseObj on every bind. The rows
 * read dataList, and updateAll replaces its contents in place. Each row picks an icon from
 * savedType, loads a preview image with Picasso, and fills in name, address and price. A date
 * header appears only where savedFullDate differs from the row above, so the list must stay
 * grouped by that field.
 */
package calvetra.ui_.home.apapter_

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import calvetra.app_models.response_.ProjectDetailResponseModel
import calvetra.app_util.CommonValues
import calvetra.app_util.callback_iface.OnItemClickListener
import calvetra.db_.Property

import com.belnonor.setup.R
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.adapter_view_recent_properties.view.*

class RecentPropetiesAdapter(
    internal var activity: FragmentActivity, val dataList: ArrayList<Property>,
    internal var listener: OnItemClickListener<Any>
) :
    RecyclerView.Adapter<RecentPropetiesAdapter.OptionViewHolder>() {


    // Clears and refills the same list instance the constructor received, so the caller's list
    // changes too, then redraws every row.
    fun updateAll(items: List<Property>) {
        dataList.clear()
        dataList.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.adapter_view_recent_properties, parent, false)
        return OptionViewHolder(view)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.bind(dataList[position], position, listener)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    // Parses again on each call. Gson returns null for a null string, so callers must handle a
    // null result.
    private fun getDataObject(propertyData: String?): ProjectDetailResponseModel.ResponseObj? {
        return Gson()
            .fromJson(propertyData, ProjectDetailResponseModel.ResponseObj::class.java)
    }

    // Throws IndexOutOfBoundsException for a position outside 0 until itemCount.
    fun getselctedPosition(position: Int): Property {
        return dataList[position]
    }

    fun addItem(item: Any) {
    }

    inner class OptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: Property, position: Int, listener: OnItemClickListener<Any>) {
            val projectDetailData: ProjectDetailResponseModel.ResponseObj? = getDataObject(item.propertyData)
            // The match is case-sensitive. Only rows whose savedType equals
            // CONTACTED_PROPERTY_TYPE get the call icon, and a null savedType gets the next icon.
            if (CommonValues.CONTACTED_PROPERTY_TYPE.equals(item.savedType, false)) {
                itemView.iconBtn.setImageResource(R.mipmap.ic_call)
            } else {
                itemView.iconBtn.setImageResource(R.mipmap.ic_next_)
            }
            // An empty image list, a video with no second entry, or missing project data throws
            // here. The row then shows the placeholder and still binds its text.
            try {
                // When the first entry is a video, the second one holds the preview image
                if (projectDetailData!!.images[0].type.equals("VIDEO")) {
                    itemView.serachProjectImage.setImageURI(projectDetailData.images[1].value)
                    Picasso.with(activity).load(Uri.parse(projectDetailData.images[1].value))
                        .placeholder(R.mipmap.ic_no_property_grey).fit()
                        .into(itemView.serachProjectImage)

                } else {
                    itemView.serachProjectImage.setImageURI(projectDetailData.images[0].value)
                    Picasso.with(activity).load(Uri.parse(projectDetailData.images[0].value))
                        .placeholder(R.mipmap.ic_no_property_grey).fit()
                        .into(itemView.serachProjectImage)
                }
            } catch (e: Exception) {
                itemView.serachProjectImage.setImageResource(R.mipmap.ic_no_property_grey)
            }
            // With null project data these fields stay empty, and binding does not fail.
            itemView.serachProjectName.text = projectDetailData?.name
            itemView.serachProjectAddrss.text = projectDetailData?.address
            // A null price shows as empty text instead of the word "null".
            itemView.serachProjectPrice.text = "" + (projectDetailData?.price ?: "")
            try {
                // Shows savedDate, then the second and third dash-separated parts of
                // savedFullDate. A null field or fewer than three parts is caught below, and the
                // recycled view then keeps its old header text and visibility.
                itemView.searchDateR.text = "${item.savedDate!!} ${item.savedFullDate!!.split("-")[1]} ${
                    item.savedFullDate!!.split("-")[2]
                }"

                // With three consecutive rows sharing one savedFullDate, only the first shows the
                // header.
                if (position > 0) {
                    if (dataList[position].savedFullDate.equals(dataList[position - 1].savedFullDate, false)) {
                        itemView.searchDateR.visibility = View.GONE
                    } else {
                        itemView.searchDateR.visibility = View.VISIBLE
                    }
                } else {
                    itemView.searchDateR.visibility = View.VISIBLE
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            // Sends the position captured at bind time, 0, and a new placeholder object.
            itemView.setOnClickListener {
                listener.onItemClick(itemView, position, 0, Any())
            }

        }


    }

    // Gives code outside the adapter the same Gson parse for a propertyData string.
    fun getProjectDataFromPosition(propertyData: String?): ProjectDetailResponseModel.ResponseObj? {
        return getDataObject(propertyData)
    }
}
