/*
 * Shows construction statuses as rows that can be switched on and off, each with an icon for its
 * selected or unselected state and a name. A tap flips that model's isSelected in dataList,
 * redraws every row and then calls the listener with no item. getSelectedTypes later reads the
 * request keys from the same list. dataList is the ArrayList the caller passed in, and updateAll
 * and refreshView both change it in place, so the caller sees those changes.
 */
package calvetra.ui_.home.apapter_

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import calvetra.app_models.other_.ConstructionStatusModel
import calvetra.app_util.callback_iface.OnItemClickListener

import com.belnonor.setup.R
import com.google.gson.Gson
import kotlinx.android.synthetic.main.adapter_view_construction_status.view.*

class ConstructionStatusAdapter(internal var activity: FragmentActivity, val dataList : ArrayList<ConstructionStatusModel>, var listener : OnItemClickListener<ConstructionStatusModel>)
    :  RecyclerView.Adapter<ConstructionStatusAdapter.OptionViewHolder>()  {




    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
       val itemview=LayoutInflater.from(activity).inflate(R.layout.adapter_view_construction_status,parent,false)

        return OptionViewHolder(itemview)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.bind(dataList[position],position,listener)
    }

    override fun getItemCount(): Int = dataList.size


    // Clearing and refilling changes the caller's list too, because dataList is not a copy made by
    // this adapter.
    fun updateAll(items: List<ConstructionStatusModel>) {
        dataList.clear()
        dataList.addAll(items)
        notifyDataSetChanged()
    }

    fun addItem(item: Any) {
    }

     inner class OptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(
            item: ConstructionStatusModel,
            position: Int,
            listener: OnItemClickListener<ConstructionStatusModel>
        ) {
            itemView.apply {
                // The icon is chosen again from the model's flag on every bind, so a recycled row
                // never keeps the icon from its last item.
                if (item.isSelected)
                statuaImage.setImageResource(item.statusIconSelected)
                else
                statuaImage.setImageResource(item.statusIconUnSelected)

                statuaText.text=item.statusName
                // The position is captured when the row is bound, and refreshView rebinds every
                // row, so each click handler keeps a current position.
                constructionStatusHolder.setOnClickListener {
                    refreshView(position)
                    // The callback passes only zeros and null, so code that needs the selection
                    // must call getSelectedTypes.
                    listener.onItemClick(constructionStatusHolder, 0, 0, null)
                }
            }
        }
    }
    internal fun refreshView(position: Int) {

        // The flag is toggled, not set exclusively, so several rows can be selected at once.
        dataList[position].isSelected = !dataList[position].isSelected
        notifyDataSetChanged()

    }

    // Keys come back in list order. For example, if rows A, B and C exist and only B and C are
    // selected, the result is B's requestKey followed by C's. If nothing is selected, the result
    // is an empty list.
    fun getSelectedTypes(): ArrayList<String> {
        val selectedTypes = ArrayList<String>()
        for (i in dataList.indices) {
            if (dataList[i].isSelected) {
                selectedTypes.add(dataList[i].requestKey)
            }
        }
        Log.d("selectedTypes : "," "+Gson().toJson(selectedTypes))
        return selectedTypes
    }
}
