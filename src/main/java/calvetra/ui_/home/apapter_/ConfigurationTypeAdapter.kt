/*
 * Lists configuration types as tappable text rows, and the background colour of each row shows
 * whether that type is selected. Taps flip the isSelected flag directly on the model objects in
 * the caller's dataList and then rebind every row. Any number of types can be selected at once.
 */
package calvetra.ui_.home.apapter_

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import calvetra.app_models.other_.ConfigurationTypeModel
import calvetra.app_util.callback_iface.OnItemClickListener

import com.belnonor.setup.R

/**
 * dataList is shared with the caller, so the selection flags written by refreshView end up on the
 * caller's model objects.
 */
class ConfigurationTypeAdapter(internal var activity: FragmentActivity, val dataList: ArrayList<ConfigurationTypeModel>, internal var listener: OnItemClickListener<ConfigurationTypeModel>) : RecyclerView.Adapter<ConfigurationTypeAdapter.OptionViewHolder>() {
    inner class OptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: ConfigurationTypeModel, position: Int, listener: OnItemClickListener<ConfigurationTypeModel>) {
            itemView.apply {

                // Both branches set the colour on every bind, which is needed because a recycled
                // view would otherwise keep the previous row's background.
                if (item.isSelected) {
                    itemView.findViewById<TextView>(R.id.textType).setBackgroundColor(activity.resources.getColor(R.color.colorBackgroundLightRed))

                }else{
                    itemView.findViewById<TextView>(R.id.textType).setBackgroundColor(activity.resources.getColor(R.color.colorWhite))

                }

                itemView.findViewById<TextView>(R.id.textType).text = item.statusName

                // position is fixed at bind time, so any reordering of dataList must be followed by a
                // rebind, as updateAll does.
                itemView.findViewById<TextView>(R.id.textType).setOnClickListener{
                    refreshView(position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        return LayoutInflater.from(activity).let {
            OptionViewHolder(it.inflate(R.layout.adapter_view_configuration_type, parent, false))
        }
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) =
            holder.bind(dataList[position], position, listener)

    override fun getItemCount() = dataList.size

    fun updateAll(items: List<ConfigurationTypeModel>) {
        dataList.apply {
            clear()
            addAll(items)
        }
        notifyDataSetChanged()
    }

    fun addItem(item: Any) {
    }

    /**
     * Unlike the city list, the other rows are left untouched, so tapping rows 0 and 2 leaves both
     * selected and tapping row 0 again unselects only row 0. The full rebind then recolours the
     * row.
     */
    internal fun refreshView(position: Int) {
        dataList[position].isSelected = !dataList[position].isSelected

        notifyDataSetChanged()
    }



}
