/*
 * Supplies a RecyclerView with rows inflated from compliments_adapter_view. The row count is fixed
 * at five, while dataList is kept apart from it and is replaced wholesale by updateAll.
 */
package calvetra.ui_.home.views.profile

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import calvetra.app_util.callback_iface.OnItemClickListener

import com.belnonor.setup.R

class ComplimentsAdapter(
    internal var activity: Activity,
    val dataList: ArrayList<Any>,
    internal var listener: OnItemClickListener<Any>
) : RecyclerView.Adapter<ComplimentsAdapter.OptionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComplimentsAdapter.OptionViewHolder {

        // Passing parent with attachToRoot false lets the row take the parent's layout params
        // while leaving attachment to the RecyclerView.
        val view: View = LayoutInflater.from(activity)
            .inflate(R.layout.compliments_adapter_view, parent, false)

        return OptionViewHolder(view)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
    }

    // Always shows a fixed number of items, independent of dataList
    override fun getItemCount(): Int {
        return 5
    }

    fun updateAll(posts: List<Any>) {
        // The list given to the constructor is changed in place, because dataList is a val;
        // notifyDataSetChanged then redraws every row.
        dataList.clear()
        dataList.addAll(posts)
        notifyDataSetChanged()
    }

    inner class OptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: Any, position: Int, listener: OnItemClickListener<Any>) = with(itemView) {

            // bringToFront raises the count label above its siblings in the row layout, so it
            // draws on top of them.
            itemView.findViewById<TextView>(R.id.complimentCount).bringToFront()

        }

    }


    fun addItem(posts: Any) {
    }


}
