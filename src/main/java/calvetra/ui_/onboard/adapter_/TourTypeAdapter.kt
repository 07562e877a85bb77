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

    fun getDataList(): ArrayList<TourTypeModel> = typeList

    inner class OptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(part: TourTypeModel, posit: Int) {
            // The cell's root (tourTypeRoot) shows the selection through its background selector.
            itemView.isSelected = part.isSelected
            itemView.findViewById<ImageView>(R.id.tourTypeIcon).setImageResource(part.icon)
            itemView.findViewById<TextView>(R.id.tourTypeName).text = part.type
            itemView.setOnClickListener {
                part.isSelected = !part.isSelected
                notifyItemChanged(posit)
                listener.onItemClick(itemView, posit, 0, part)
            }
        }
    }
}
