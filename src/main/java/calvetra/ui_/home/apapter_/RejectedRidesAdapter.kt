/*
 * Shows a fixed three rows of the rejected-ride layout in a RecyclerView. onCreateViewHolder
 * inflates each row with the hosting activity's inflater, and onBindViewHolder does not touch the
 * row. The row count comes only from getItemCount and never from dataList, so updateAll, which
 * replaces dataList and calls notifyDataSetChanged, redraws the same three rows whatever list it
 * gets.
 */
package calvetra.ui_.home.apapter_

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import calvetra.app_util.callback_iface.OnItemClickListener

import com.belnonor.setup.R

class RejectedRidesAdapter(
    internal var activity:FragmentActivity,
    val dataList: ArrayList<Any>,
    internal var listener: Any
) : RecyclerView.Adapter<RejectedRidesAdapter.OptionViewHolder>() {
    inner class OptionViewHolder(view: View):RecyclerView.ViewHolder(view) {
        fun bind(item: Any, position:Int, listener: OnItemClickListener<Any>)
        {
            with(itemView)
            {

            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        // attachToRoot is false because RecyclerView adds the row to parent itself; parent is
        // still passed so the row's layout params are resolved against it.
        val view=LayoutInflater.from(activity).inflate(R.layout.adapter_rejectted_ride_view,parent,false)
        return OptionViewHolder(view)
    }

    // Fixed number of placeholder rows
    override fun getItemCount(): Int {
        var count=0
        try {
           count=3
        }
        catch (e:Exception)
        {
            e.printStackTrace()
        }
        return count
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {

    }
    fun updateAll(items: List<Any>) {
        dataList.clear()
        dataList.addAll(items)
        notifyDataSetChanged()
    }
    fun addItem(item: Any){

    }
}
