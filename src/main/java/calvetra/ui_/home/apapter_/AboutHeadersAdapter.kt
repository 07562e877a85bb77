/*
 * Shows a row of header names and draws selectorLine under the selected one. Tapping a header
 * updates the isSelected flags on the caller's own list, redraws, and 10 ms later reports the tap
 * to the listener with its position. The owner therefore sees the selection both in the callback
 * and in the models.
 */
package calvetra.ui_.home.apapter_

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.os.Build
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import calvetra.app_models.other_.DetailHeaderModel
import calvetra.app_util.callback_iface.OnItemClickListener

import com.belnonor.setup.R

import kotlinx.android.synthetic.main.adapter_view_about_headers.view.*

class AboutHeadersAdapter(internal var activity: FragmentActivity, val dataList: ArrayList<DetailHeaderModel>, internal var listener: OnItemClickListener<Any>) :
    RecyclerView.Adapter<AboutHeadersAdapter.OptionViewHolder>() {


    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): OptionViewHolder {
        return OptionViewHolder(
            LayoutInflater.from(activity).inflate(
                R.layout.adapter_view_about_headers,
                p0,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        // Passes the bind-time position, which the click handler later captures.
        holder.bind(dataList[position], position, listener)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    // dataList is the caller's own list, not a copy, so clearing it clears theirs. If items is
    // that same list, the adapter ends up empty.
    fun updateAll(items: List<DetailHeaderModel>) {
        dataList.clear()
        this.dataList.addAll(items)
        notifyDataSetChanged()
    }

    fun addItem(item: Any) {

    }

    // At most one item stays selected: the tapped one flips and all others are cleared. For
    // example, [false, true, false] tapped at 2 becomes [false, false, true], and tapped at 1
    // becomes all false.
    private fun refreshView(position: Int) {
        for (i in 0 until dataList.size) {
            if (i == position) {
                dataList[i].isSelected = !dataList[i].isSelected
            } else
                dataList[i].isSelected = false

        }

        notifyItemChanged(position)
        notifyDataSetChanged()
    }


    inner class OptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        @SuppressLint("ClickableViewAccessibility")
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        fun bind(item: DetailHeaderModel, position: Int, listener: OnItemClickListener<Any>) {

            if (item.isSelected) {
                itemView.selectorLine.visibility = View.VISIBLE
            } else {
                // GONE removes the line's space, unlike INVISIBLE.
                itemView.selectorLine.visibility = View.GONE
            }
            itemView.headerName.text = item.name

            itemView.headerName.setOnClickListener {
                refreshView(position)
                // The 10 ms post lets the redraw queued by refreshView go first, so the listener
                // runs after the selection change.
                Handler().postDelayed({
                    listener.onItemClick(itemView.headerName, position, 0, Any())
                }, 10)
            }


        }
    }
}
