/*
 * Adapter over a copy of the given list whose TourTypeModel objects are still shared, so a tap's
 * selection change also shows in the caller's models. getDataList hands back that internal list
 * for reading the picks.
 */
package calvetra.ui_.onboard.adapter_

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import calvetra.app_models.other_.TourTypeModel
import calvetra.app_util.callback_iface.OnItemClickListener

import com.belnonor.setup.R

/**
 * Tour type cells (icon and name); a tap toggles the type's selection and reports the type.
 */
class TourTypeAdapter(
    internal var activity: Activity, types: List<TourTypeModel>, internal var listener: OnItemClickListener<Any>
) : RecyclerView.Adapter<TourTypeAdapter.OptionViewHolder>() {
    private val typeList = ArrayList(types)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder =
        OptionViewHolder(LayoutInflater.from(activity).inflate(R.layout.adapter_view_tour_type, parent, false))

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) = holder.bind(typeList[position], position)

    override fun getItemCount() = typeList.size

    /**
     * Returns the live internal list, not a copy; its items carry the current isSelected flags.
     */
    fun getDataList(): ArrayList<TourTypeModel> = typeList

    inner class OptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: TourTypeModel, position: Int) {
            // The cell's root (tourTypeRoot) shows the selection through its background selector.
            itemView.isSelected = item.isSelected
            itemView.findViewById<ImageView>(R.id.tourTypeIcon).setImageResource(item.icon)
            itemView.findViewById<TextView>(R.id.tourTypeName).text = item.type
            itemView.setOnClickListener {
                // The tap flips, rebinds, then reports. Example: tapping an unselected type sets
                // isSelected to true, notifyItemChanged redraws the cell as selected, and the
                // listener receives the item already true.
                item.isSelected = !item.isSelected
                notifyItemChanged(position)
                listener.onItemClick(itemView, position, 0, item)
            }
        }
    }
}
