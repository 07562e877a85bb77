/*
 * Shows place predictions as removable rows and filters them by text. listFiltered is the list
 * that every bind, count and lookup reads, while dataList is the full set the filter searches.
 * Callers add rows with addItem or replace them with updateAll, search through getFilter, and copy
 * coordinates from a place detail result onto rows with the same id using updateLatLong. Tapping a
 * row's remove icon drops that row, refreshes the list, and then reports the tap to the listener.
 */
package calvetra.ui_.home.apapter_

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import calvetra.app_models.response_.GooglePlaceDetailResponseModel
import calvetra.app_models.response_.GooglePlaceResponseModel
import calvetra.app_util.callback_iface.OnItemClickListener

import com.belnonor.setup.R

import kotlinx.android.synthetic.main.adapter_view_selected_locality.view.*

class SelectedLocalitiesAdapter(internal var activity: FragmentActivity, val dataList: ArrayList<GooglePlaceResponseModel.Prediction>, internal var listener: OnItemClickListener<Any>)
    : RecyclerView.Adapter<SelectedLocalitiesAdapter.OptionViewHolder>(), Filterable {

    // Starts as the same list object as dataList, so updateAll changes dataList too, until a
    // non-empty filter swaps in a new list. addItem and removals reach dataList either way.
    internal var listFiltered: ArrayList<GooglePlaceResponseModel.Prediction>? = dataList

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): OptionViewHolder {
        val v = LayoutInflater.from(activity).inflate(R.layout.adapter_view_selected_locality, p0, false)
        return OptionViewHolder(v)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        // Binds from listFiltered, so positions count rows in the filtered view, not in dataList.
        holder.bind(listFiltered!![position], position, listener)
    }

    override fun getItemCount(): Int {
        return listFiltered!!.size
    }

    fun updateAll(items: List<GooglePlaceResponseModel.Prediction>) {
        listFiltered!!.clear()
        listFiltered!!.addAll(items)
        notifyDataSetChanged()
    }

    fun addItem(item: GooglePlaceResponseModel.Prediction?) {
        // Identity check: when both names point at one list, adding to each list would insert the
        // item twice, so it is added only once.
        if (listFiltered !== dataList) dataList.add(item!!)
        // A null item throws NullPointerException here or on the line above, so neither list
        // changes.
        listFiltered!!.add(item!!)
        notifyDataSetChanged()
    }

    fun getPositionData(position: Int): GooglePlaceResponseModel.Prediction {
        return listFiltered!![position]
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): Filter.FilterResults {
                val charString = charSequence.toString()
                // Runs on a worker thread, so the shown list is swapped only in publishResults.
                val filterResults = Filter.FilterResults()
                // An empty query publishes dataList itself, so listFiltered points at the same
                // object as dataList again.
                if (charString.isEmpty()) {
                    filterResults.values = dataList
                } else {
                    val filteredList = ArrayList<GooglePlaceResponseModel.Prediction>()
                    for (row in dataList) {
                        // The match ignores case because both sides are lowercased. For example,
                        // "del" matches "New Delhi, India" because "new delhi, india" contains
                        // "del".
                        if (row.description!!.toLowerCase().contains(charString.toLowerCase()) || row.description!!.contains(charSequence)
                        ) {
                            filteredList.add(row)
                        }
                    }
                    filterResults.values = filteredList
                }
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: Filter.FilterResults) {
                // Replaces the reference rather than copying the results, so later edits go to
                // whichever list was published.
                listFiltered = filterResults.values as ArrayList<GooglePlaceResponseModel.Prediction>
                notifyDataSetChanged()
            }
        }
    }

    inner class OptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(item: GooglePlaceResponseModel.Prediction, position: Int, listener: OnItemClickListener<Any>) {
            try {
                // Shows only the text before the first comma, so "Pune, Maharashtra, India" shows
                // "Pune". If that throws, the catch falls back to the full description.
                itemView.localityText.text = item.description!!.split(",")[0]
            } catch (e: Exception) {
                itemView.localityText.text = item.description
            }

            itemView.removeIcon.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Uses the position captured at bind time and removes that row from the shown
                    // list, and from dataList while a filter shows a copy, before notifying.
                    listFiltered!!.removeAt(position).let { if (listFiltered !== dataList) dataList.remove(it) }
                    notifyDataSetChanged()
                    // Notify the listener shortly after the list has been refreshed
                    Handler().postDelayed(object : Runnable {
                        override fun run() {
                            // Passes the row's former position with a fresh Any as payload, so the
                            // listener gets no item, and the row is already gone from the list
                            // when this runs.
                            listener.onItemClick(itemView.removeIcon, position, 0, Any())
                        }
                    }, 10)

                }
            })
        }
    }

    fun updateLatLong(result: GooglePlaceDetailResponseModel.Result) {
        for (i in 0 until listFiltered!!.size) {
            // Matches by id and keeps scanning, so every row with that id gets the coordinates,
            // not just the first.
            if (result.id == listFiltered!![i].id) {
                listFiltered!![i].laat = result.geometry.location.lat
                listFiltered!![i].lnng = result.geometry.location.lng
            }
        }
        notifyDataSetChanged()

    }

    fun getlist(): ArrayList<GooglePlaceResponseModel.Prediction> {
        // Returns the live shown list, not a copy, so a caller's edits change the adapter without
        // any notify.
        return listFiltered!!
    }

    fun checkAlreadyAvailable(positionData: GooglePlaceResponseModel.Prediction?): Boolean {
        for (i in 0 until listFiltered!!.size) {
            // Scans only the shown list, so while a filter is active, an item that is in dataList
            // but filtered out gives false.
            if (positionData!!.id == listFiltered!![i].id)
                return true
        }
        return false
    }


}
