/*
 * Shows similar projects as cards with an image, name, address and status, and passes row taps to
 * the listener. dataList is the only source for binding and counting. updateAll refills it in
 * place, so a caller holding the same list sees the new contents. Images load through Picasso from
 * each item's first URL, and a placeholder resource is used when there is none.
 */
package calvetra.ui_.home.apapter_

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import calvetra.app_models.response_.ProjectDetailResponseModel
import calvetra.app_util.callback_iface.OnItemClickListener

import com.belnonor.setup.R
import com.squareup.picasso.Picasso

import kotlinx.android.synthetic.main.adapter_view_featured_properties.view.*

class SimilarPropetiesAdapter(internal var activity: FragmentActivity, val dataList: ArrayList<ProjectDetailResponseModel.ResponseObj.Similar>, internal var listener: OnItemClickListener<Any>)
    : RecyclerView.Adapter<SimilarPropetiesAdapter.OptionViewHolder>() {
    // Starts at 0 and is what getCurrentItemPosition returns.
    private var lastBoundPosition: Int = 0

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): OptionViewHolder {
        val v = LayoutInflater.from(activity).inflate(R.layout.adapter_view_featured_properties, p0, false)
        return OptionViewHolder(v)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.bind(dataList[position], position, listener)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun updateAll(items: List<ProjectDetailResponseModel.ResponseObj.Similar>) {
        // Clears and refills the same list object rather than reassigning it, because dataList is
        // a val that may be shared with the caller.
        dataList.clear()
        dataList.addAll(items)
        notifyDataSetChanged()
    }

    fun getselctedPosition(position: Int): ProjectDetailResponseModel.ResponseObj.Similar {
        // An index outside 0 until dataList.size throws IndexOutOfBoundsException.
        return dataList[position]

    }

    fun getCurrentItemPosition(): Int {
        return this.lastBoundPosition
    }

    inner class OptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {



        fun bind(item: ProjectDetailResponseModel.ResponseObj.Similar, position: Int, listener: OnItemClickListener<Any>) {

            // Uses only the first image. A null or empty list sets the placeholder directly, so a
            // recycled view does not keep an earlier row's picture.
            if (item.images != null && item.images.size > 0) {
                Picasso.with(activity).load(Uri.parse(item.images[0]))
                        .placeholder(R.mipmap.ic_no_property_grey).centerCrop().fit()
                        .into(itemView.featuredProjectImage)
            } else itemView.featuredProjectImage.setImageResource(R.mipmap.ic_no_property_grey)

            itemView.projectName.text = item.name
            // Joins the two parts with a comma, for example "Baner" and "Pune" become "Baner,
            // Pune". Kotlin string concatenation renders a null part as "null".
            itemView.projectAddress.text = item.locality+", "+item.city
            itemView.projectStatus.text = item.construction_status

            itemView.setOnClickListener {
                // Reads adapterPosition at click time rather than the bind-time position, so it
                // follows later moves. It can be RecyclerView.NO_POSITION while a change is
                // pending.
                listener.onItemClick(itemView, adapterPosition, 0, Any())
            }


        }
    }

    fun addItem(item: Any) {
    }


}
