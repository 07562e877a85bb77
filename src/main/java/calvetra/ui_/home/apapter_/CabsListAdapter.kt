/*
 * Feeds a RecyclerView from the caller's dataList, inflating one cabs_adapter_view row per item
 * and handing each row its item, position and listener at bind time. updateAll refills that same
 * list in place and then triggers a full rebind.
 */
package calvetra.ui_.home.apapter_

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import calvetra.app_util.callback_iface.OnItemClickListener

import com.belnonor.setup.R

/**
 * dataList is the caller's own list object rather than a copy, so changes made through updateAll
 * are visible to the caller too.
 */
class CabsListAdapter(internal var activity: FragmentActivity, val dataList: ArrayList<Any>, internal var listener: OnItemClickListener<Any>) : RecyclerView.Adapter<CabsListAdapter.OptionViewHolder>() {
    inner class OptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: Any, position: Int, listener: OnItemClickListener<Any>) {
            itemView.apply {

            }
        }
    }

    /**
     * Passing parent with attachToRoot false gives the row the RecyclerView's layout params while
     * leaving the RecyclerView to attach it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        return LayoutInflater.from(activity).let {
            OptionViewHolder(it.inflate(R.layout.cabs_adapter_view, parent, false))
        }
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) =
            holder.bind(dataList[position], position, listener)

    override fun getItemCount() = dataList.size

    /**
     * Clearing and refilling keeps the same list object, and notifyDataSetChanged is used because
     * no per-item change ranges are tracked.
     */
    fun updateAll(items: List<Any>) {
        dataList.apply {
            clear()
            addAll(items)
        }
        notifyDataSetChanged()
    }

    fun addItem(item: Any) {
    }

}
