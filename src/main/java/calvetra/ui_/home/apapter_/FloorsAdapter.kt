/*
 * Shows a list of floor plans in a RecyclerView, one row per Plan in the mutable dataList.
 * updateAll swaps the list's contents and redraws every row. The inner holder fills each row's
 * text and image, using the outer activity for Picasso. Row taps go to the supplied listener.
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
import kotlinx.android.synthetic.main.adapter_view_floors.view.*

class FloorsAdapter(internal var activity: FragmentActivity,
                    val dataList: ArrayList<ProjectDetailResponseModel.ResponseObj.Plan>
        , internal var listener: OnItemClickListener<Any>)
    : RecyclerView.Adapter<FloorsAdapter.OptionViewHolder>() {

    // The row is inflated against the parent for its layout params, but not attached, because
    // RecyclerView attaches it itself.
    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): OptionViewHolder {
        val v = LayoutInflater.from(activity).inflate(R.layout.adapter_view_floors, p0, false)
        return OptionViewHolder(v)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.bind(dataList[position], position, listener)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    // The adapter reads from this same list, so clearing it and refilling it changes what is shown
    // once notifyDataSetChanged rebinds all rows.
    fun updateAll(items: List<ProjectDetailResponseModel.ResponseObj.Plan>) {
        dataList.clear()
        dataList.addAll(items)
        notifyDataSetChanged()
    }

    fun addItem(item: Any) {
    }

    // Binds a floor plan's details and image to the row views.
    inner class OptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(item: ProjectDetailResponseModel.ResponseObj.Plan, position: Int, listener: OnItemClickListener<Any>) {

            itemView.floorSuperArea.text = "${item.super_area} sq.ft."
            itemView.floorArea.text = "${item.configuration}"
            // Without this check, a null area would show as "null sq.ft."; the not-specified
            // string is shown instead.
            if (item.built_area==null){
                itemView.floorBuiltArea.setText(R.string.str_not_specified)
            }else{
                itemView.floorBuiltArea.text = "${item.built_area} sq.ft."
            }
            itemView.floorPrice.text = "${item.price}"
            if (item.carpet_area==null){
                itemView.floorCarpetArea.setText(R.string.str_not_specified)
            }else{
                itemView.floorCarpetArea.text = "${item.carpet_area} sq.ft."
            }
            // The placeholder shows until the image loads, and fit with centerCrop scales the
            // image to the view's measured size.
            Picasso.with(activity).load(Uri.parse(item.image)).placeholder(R.mipmap.ic_no_property_grey)
                .centerCrop()
                .fit().into(itemView.floorImage)
            itemView.setOnClickListener(object : View.OnClickListener{
                override fun onClick(view: View?) {
                    // The listener gets the image view, the position from binding, a fixed 0 and
                    // the image string.
                    listener.onItemClick(itemView.floorImage, position, 0,item.image)
                }
            })
        }
    }
}
