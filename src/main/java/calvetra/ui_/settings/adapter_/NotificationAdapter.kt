/*
 * Shows a list of notifications, with a title and a body for each row. The adapter keeps the
 * ArrayList it is given as its backing store, so the caller and the adapter share it. updateAll
 * refills that list in place and redraws everything. Each bind sets the row's texts and a fresh
 * click handler on the message view.
 */
package calvetra.ui_.settings.adapter_

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import calvetra.app_models.other_.NotificationModel
import calvetra.app_util.callback_iface.OnItemClickListener

import com.belnonor.setup.R

class NotificationAdapter(
    internal var activity: FragmentActivity,
    val dataList: ArrayList<NotificationModel>,
    internal var listener: OnItemClickListener<Any>) : RecyclerView.Adapter<NotificationAdapter.OptionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row gets its layout params.
        val view = LayoutInflater.from(activity).inflate(R.layout.adapter_view_notification, parent, false)
        return OptionViewHolder(view)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.bind(dataList[position], position, listener)
    }
    override fun getItemCount() = dataList.size

    /**
     * items must not be dataList itself: clear() would empty it first, and addAll would then add
     * nothing.
     */
    fun updateAll(items: List<NotificationModel>) {
        dataList.clear()
        dataList.addAll(items)
        // The whole content is replaced, so a full refresh is signalled instead of per-item
        // changes.
        this.notifyDataSetChanged()
    }

    fun addItem(item: Any) {

    }

    /**
     * Being inner, the holder keeps a reference to the enclosing adapter.
     */
    inner class OptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(
            item: NotificationModel,
            position: Int,
            listener: OnItemClickListener<Any>
        ) {
            // findViewById runs on every bind, because the holder stores no view references.
            itemView.findViewById<TextView>(R.id.titleTV).text = item.title
            itemView.findViewById<TextView>(R.id.messageTV).text = item.body

            // Setting the listener on each bind replaces the one from the row's previous item when
            // views are recycled.
            itemView.findViewById<TextView>(R.id.messageTV).setOnClickListener {

                val handler = Handler()
                handler.postDelayed({

                }, 10)
            }
        }
    }

}
