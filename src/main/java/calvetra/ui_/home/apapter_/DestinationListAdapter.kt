/*
 * Inflates destination_adapter_view rows for a RecyclerView. It holds an untyped dataList and a
 * click listener supplied by the caller. updateAll replaces that list in place and asks for a full
 * redraw.
 */
package calvetra.ui_.home.apapter_

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import calvetra.app_util.callback_iface.OnItemClickListener

import com.belnonor.setup.R

class DestinationListAdapter(internal var activity: FragmentActivity, val dataList : ArrayList<Any>, internal var listener : OnItemClickListener<Any>)
    :  RecyclerView.Adapter<DestinationListAdapter.OptionViewHolder>()  {




    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
       // The activity's inflater gives each row the activity's theme. Passing false lets
       // RecyclerView attach the row itself.
       val itemview=LayoutInflater.from(activity).inflate(R.layout.destination_adapter_view,parent,false)

        return OptionViewHolder(itemview)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
    }

    override fun getItemCount(): Int = 4


    /**
     * Because dataList is the caller's own ArrayList, the caller sees it cleared and refilled.
     */
    fun updateAll(items: List<Any>) {
        dataList.clear()
        dataList.addAll(items)
        notifyDataSetChanged()
    }

    fun addItem(item: Any) {
    }

     inner class OptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(
            item: Any,
            position: Int,
            listener: OnItemClickListener<Any>
        ) {
            itemView.apply {


            }
        }
    }
}
