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

        return OptionViewHolder(view!!)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val o = dataList[position]
        holder.bind(o, position, listener)
    }


    override fun getItemCount(): Int {
        return dataList.size
    }

    fun updateAll(posts: List<DetailHeaderModel>) {
        dataList.clear()
        dataList.addAll(posts)
        notifyDataSetChanged()

    }

    inner class OptionViewHolder internal constructor(view: View) :
        RecyclerView.ViewHolder(view) {
        fun bind(part: DetailHeaderModel, posit: Int, listener: OnItemClickListener<Any>) {

            // Both branches set visibility because recycled holders keep the previous row's state.
            if (part.isSelected) {
                itemView.findViewById<View>(R.id.selectorLine).visibility = View.VISIBLE

            } else {
                itemView.findViewById<View>(R.id.selectorLine).visibility = View.GONE
            }

            itemView.findViewById<TextView>(R.id.headerName).text = (part.name)




            itemView.setOnClickListener {

                // Selection is updated before the listener runs, so the listener sees the new
                // state.
                refreshView(posit)
                listener.onItemClick(itemView, posit, 0, Any())


            }
        }

    }

    /**
     * Toggles the tapped header and clears all others, so at most one stays selected. Tapping the
     * selected one leaves none selected.
     */
    private fun refreshView(posit: Int) {
        for (i in 0 until dataList.size) {

            if (i == posit) {
                dataList[i].isSelected = !dataList[i].isSelected

            } else {
                dataList[i].isSelected = false
            }
        }
        notifyItemChanged(posit)
        // A full refresh is needed because the previously selected row may be anywhere, not only
        // at posit.
        notifyDataSetChanged()

    }

    /**
     * Toggles like a tap, so passing the already selected index deselects it. An out-of-range
     * index clears every selection.
     */
    fun setSelected(posit: Int) {
        for (i in 0 until dataList.size) {

            if (i == posit) {
                dataList[i].isSelected = !dataList[i].isSelected

            } else {
                dataList[i].isSelected = false
            }
        }
        notifyItemChanged(posit)
        notifyDataSetChanged()

    }

    fun addItem(posts: Any) {

    }


}
