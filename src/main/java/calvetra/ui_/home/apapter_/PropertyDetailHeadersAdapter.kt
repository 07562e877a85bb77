/*
 * Shows a row of detail headers where at most one is marked selected, drawn as a visible selector
 * line under its name. A tap flips the tapped row's isSelected flag, clears every other row,
 * redraws the list and then tells the listener the position. setSelected applies the same rule
 * from outside, so a row tapped or set twice ends up with none selected.
 */
package calvetra.ui_.home.apapter_

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import calvetra.app_models.other_.DetailHeaderModel
import calvetra.app_util.callback_iface.OnItemClickListener

import com.belnonor.setup.R

class PropertyDetailHeadersAdapter(
    internal var activity: FragmentActivity, val dataList: ArrayList<DetailHeaderModel>,
    internal var listener: OnItemClickListener<Any>
) : RecyclerView.Adapter<PropertyDetailHeadersAdapter.OptionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.adapter_view_detail_headers, parent, false)

        return OptionViewHolder(view)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.bind(dataList[position], position, listener)
    }


    override fun getItemCount(): Int {
        return dataList.size
    }

    fun updateAll(items: List<DetailHeaderModel>) {
        dataList.clear()
        dataList.addAll(items)
        notifyDataSetChanged()

    }

    inner class OptionViewHolder internal constructor(view: View) :
        RecyclerView.ViewHolder(view) {
        fun bind(item: DetailHeaderModel, position: Int, listener: OnItemClickListener<Any>) {

            // GONE rather than INVISIBLE, so unselected rows take no space for the line.
            if (item.isSelected) {
                itemView.findViewById<View>(R.id.selectorLine).visibility = View.VISIBLE

            } else {
                itemView.findViewById<View>(R.id.selectorLine).visibility = View.GONE
            }

            itemView.findViewById<TextView>(R.id.headerName).text = item.name




            itemView.setOnClickListener {

                // Selection changes before the listener runs, so the listener sees the updated
                // flags in dataList.
                refreshView(position)
                listener.onItemClick(itemView, position, 0, Any())


            }
        }

    }

    private fun refreshView(position: Int) {
        for (i in 0 until dataList.size) {

            if (i == position) {
                // Toggle, not set: with row 1 selected, tapping row 2 selects 2 and clears 1;
                // tapping row 2 again leaves none selected.
                dataList[i].isSelected = !dataList[i].isSelected

            } else {
                dataList[i].isSelected = false
            }
        }
        notifyItemChanged(position)
        // A full refresh is needed because the previously selected row may be anywhere, not only
        // at position.
        notifyDataSetChanged()

    }

    /**
     * Same toggle-and-clear pass as refreshView, but it does not call the listener.
     */
    fun setSelected(position: Int) {
        for (i in 0 until dataList.size) {

            if (i == position) {
                dataList[i].isSelected = !dataList[i].isSelected

            } else {
                dataList[i].isSelected = false
            }
        }
        notifyItemChanged(position)
        notifyDataSetChanged()

    }

    fun addItem(item: Any) {

    }


}
