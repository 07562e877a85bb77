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
    private var positionC: Int = 0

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

    fun updateAll(posts: List<ProjectDetailResponseModel.ResponseObj.Similar>) {
        // Clears the list passed to the constructor in place, so the caller's list changes too.
        dataList.clear()
        dataList.addAll(posts)
        notifyDataSetChanged()
    }

    fun getselctedPosition(position: Int): ProjectDetailResponseModel.ResponseObj.Similar {
        return dataList[position]

    }

    fun getCurrentItemPosition(): Int {
        return this.positionC
    }

    inner class OptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {



        fun bind(part: ProjectDetailResponseModel.ResponseObj.Similar, posit: Int, listener: OnItemClickListener<Any>) {
            val itemView = itemView

            if (part.images != null && part.images.size > 0) {
                // Loads only the first image, cropped to fit the view, with a placeholder until it
                // arrives.
                Picasso.with(activity).load(Uri.parse(part.images[0].toString()))
                        .placeholder(R.mipmap.ic_no_property_grey).centerCrop().fit()
                        .into(itemView.featuredProjectImage)
            } else itemView.featuredProjectImage.setImageResource(R.mipmap.ic_no_property_grey)

            itemView.projectName.text = part.name
            // Joins locality and city, e.g. "Baner" and "Pune" give "Baner, Pune".
            itemView.projectAddress.text = part.locality+", "+part.city
            itemView.projectStatus.text = part.construction_status

            itemView.setOnClickListener {
                // Reads adapterPosition at click time rather than the bind-time posit, so it
                // follows later moves. It can be RecyclerView.NO_POSITION while a change is
                // pending.
                listener.onItemClick(itemView, adapterPosition, 0, Object())
            }


        }
    }

    fun addItem(posts: Any) {
    }


}
