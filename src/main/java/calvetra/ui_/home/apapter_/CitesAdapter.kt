/*
 * Shows city names in a searchable list in which a tapped city gets a checkbox drawable. dataList
 * holds every city, while listFiltered holds the rows actually shown, and positions from the
 * RecyclerView always index listFiltered. A tap looks its row up in dataList by identity, toggles
 * that city and clears every other city. The Filter builds a new list off the main thread and
 * swaps it into listFiltered in publishResults. getselectedCity reads the flags back from the
 * shown list.
 */
package calvetra.ui_.home.apapter_

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import calvetra.app_models.response_.CitiesResponseModel
import calvetra.app_util.callback_iface.OnItemClickListener

import com.belnonor.setup.R

class CitesAdapter(internal var activity: FragmentActivity, val dataList: ArrayList<CitiesResponseModel.ResponseObj>, internal var listener: OnItemClickListener<Any>) : RecyclerView.Adapter<CitesAdapter.OptionViewHolder>(), Filterable {

    /**
     * Nullable only until init runs, and both getItemCount and onBindViewHolder read it, so the
     * filter result decides how many rows exist.
     */
    private var listFiltered: ArrayList<CitiesResponseModel.ResponseObj>? = null

    init {
        // Both names point at one list object until a non-empty filter swaps in a new list.
        this.listFiltered = dataList
    }

    inner class OptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: CitiesResponseModel.ResponseObj, position: Int, listener: OnItemClickListener<Any>) {
            itemView.apply {

                itemView.findViewById<TextView>(R.id.cityNameText).text = item.name

                // The drawable goes in the left slot, and passing 0 removes it, so a recycled row
                // never keeps a stale checkmark.
                if (item.isSelected) {
                    itemView.findViewById<TextView>(R.id.cityNameText).setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_checkbox_selected, 0, 0, 0)

                } else {
                    itemView.findViewById<TextView>(R.id.cityNameText).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
                // The listener receives the row view, two zeros and a fresh Any rather than the
                // city, so the chosen city has to be read from getselectedCity.
                setOnClickListener {
                    // Runs before the listener fires, so a listener that calls getselectedCity
                    // already sees the new state.
                    refreshView(position)
                    listener.onItemClick(itemView, 0, 0, Any())
                }



            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        return LayoutInflater.from(activity).let {
            OptionViewHolder(it.inflate(R.layout.adapter_view_city_name, parent, false))
        }
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) =
            holder.bind(listFiltered!![position], position, listener)

    override fun getItemCount() = listFiltered!!.size

    /**
     * This refills dataList, but if a non-empty filter has swapped in a separate list, the shown
     * rows stay as they were until the filter runs again.
     */
    fun updateAll(items: List<CitiesResponseModel.ResponseObj>) {
        dataList.apply {
            clear()
            addAll(items)
        }
        notifyDataSetChanged()
    }

    fun addItem(items: List<CitiesResponseModel.ResponseObj>) {
    }

    // Toggles the tapped city and clears the selection of all others, including those the filter hides
    internal fun refreshView(position: Int) {
        // The match uses === because the filtered list holds the same objects as dataList; for
        // example, with the filter "pa" showing only Paris, position 0 finds Paris's index in the
        // full list.
        for (i in 0 until dataList.size) {
            if (dataList[i] === listFiltered!![position]) {
                dataList[i].isSelected = !dataList[i].isSelected

            } else {
                dataList[i].isSelected = false

            }

        }

        notifyItemChanged(position)
        // A full rebind is needed because rows other than position may have just lost their
        // selection.
        notifyDataSetChanged()

    }

    /**
     * Scans only the shown list, so a selected city hidden by the current filter is left out;
     * after any tap, refreshView leaves at most one city selected. Any exception is printed and
     * the cities collected so far are returned.
     */
    fun getselectedCity(): ArrayList<CitiesResponseModel.ResponseObj> {
        val list = ArrayList<CitiesResponseModel.ResponseObj>()
        try {
            for (i in 0 until listFiltered!!.size) {
                if (listFiltered!![i].isSelected) {
                    list.add(listFiltered!![i])
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return list
    }


    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val searchChar = charSequence.toString()
                // Runs on a worker thread, so the shown list is swapped only in publishResults.
                val filterResults = FilterResults()
                // Returning dataList itself restores the shared-list state set up in init.
                if (searchChar.isEmpty()) {
                    filterResults.values = dataList
                } else {
                    val filteredList = ArrayList<CitiesResponseModel.ResponseObj>()
                    for (row in dataList) {
                        // case-insensitive match on the city name
                        if (row.name.toLowerCase().contains(searchChar.toLowerCase()) || row.name.contains(charSequence)) {
                            filteredList.add(row)
                        }
                    }
                    filterResults.values = filteredList
                }
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // From here on, positions passed to refreshView and onBindViewHolder index this
                // new list.
                listFiltered = filterResults.values as ArrayList<CitiesResponseModel.ResponseObj>
                notifyDataSetChanged()
            }
        }
    }
}
