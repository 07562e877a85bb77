/*
 * Inflates rows for a day and hour list from adapter_view_day_hours and holds a String list that
 * updateAll replaces in place. bind writes one String into weekDayTxt.
 */
package calvetra.ui_.home.apapter_

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import calvetra.app_util.callback_iface.OnItemClickListener

import com.belnonor.setup.R
import kotlinx.android.synthetic.main.adapter_view_day_hours.view.*

class DayHoursAdapter(internal var activity: Activity, val dataList : ArrayList<String>, internal var listener : OnItemClickListener<Any>)
    :  RecyclerView.Adapter<DayHoursAdapter.OptionViewHolder>()  {




    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
       // Passing false for attachToRoot leaves it to RecyclerView to add the row to its parent.
       val itemview=LayoutInflater.from(activity).inflate(R.layout.adapter_view_day_hours,parent,false)

        return OptionViewHolder(itemview)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
    }

    override fun getItemCount(): Int = 12


    // The ArrayList passed to the constructor is cleared and refilled, so the caller's list
    // changes as well.
    fun updateAll(items: List<String>) {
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

                // The cast throws ClassCastException if the item is not a String.
                weekDayTxt.text=item as String

            }
        }
    }
}
