/*
 * Lists recent searches in a RecyclerView, and each row parses its Property's propertyData JSON
 * into a SearchRequestModel. A row shows a locality line whose opening characters are clickable,
 * the searched city, the price range, and the configuration codes rewritten into readable labels.
 * As in the saved-properties list, a date header appears only where savedFullDate changes from the
 * row above, so dataList must stay ordered by it. updateAll swaps the contents of dataList and
 * redraws all rows.
 */
package calvetra.ui_.home.apapter_

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import calvetra.app_models.request_.SearchRequestModel
import calvetra.app_util.AppUtils
import calvetra.app_util.callback_iface.OnItemClickListener
import calvetra.db_.Property

import com.belnonor.setup.R
import com.google.gson.Gson
import kotlinx.android.synthetic.main.adapter_view_searched_properties_first_tab.view.*

class RecentSearchedAdapter(
    internal var activity: FragmentActivity, val dataList: ArrayList<Property>,
    internal var listener: OnItemClickListener<Any>
) :
    RecyclerView.Adapter<RecentSearchedAdapter.OptionViewHolder>() {


    fun updateAll(items: List<Property>) {
        dataList.clear()
        dataList.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.adapter_view_searched_properties_first_tab, parent, false)
        return OptionViewHolder(view)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.bind(dataList[position], position, listener)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    private fun getDataObject(propertyData: String?): SearchRequestModel? {
        return Gson().fromJson(propertyData, SearchRequestModel::class.java)
    }
    fun getselctedPosition(position: Int): Property {
        return dataList[position]
    }
    fun addItem(item: Any) {
    }

    inner class OptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: Property, position: Int, listener: OnItemClickListener<Any>) {
            val search: SearchRequestModel? = getDataObject(item.propertyData)

            // Treats both null and the literal string "null" as no locality, and the row then
            // shows the whole city. The string match is case-sensitive.
            if (!"null".equals(item.searchedLocality, false) && item.searchedLocality != null) {
                itemView.searchedcityLocalityTxt.text =
                    activity.getString(R.string.str_locality) + " " + item.searchedLocality
            } else {
                itemView.searchedcityLocalityTxt.text =
                    activity.getString(R.string.str_locality) + " " + "complete city"
            }
            // Must run after the text is set, because the span is rebuilt from the TextView's
            // current text.
            spannableText(itemView.searchedcityLocalityTxt, itemView.searchedcityLocalityTxt.text.toString())
            itemView.searchAddressText.text = item.searchedCity
            // Requires propertyData to parse to a non-null object. For example, a minPrice of 50
            // and a maxPrice of 80 give "₹ 50 - ₹ 80".
            itemView.serachProjectPrice.text = "₹ ${search!!.minPrice} - ₹ ${search.maxPrice}"
            itemView.searchConfig.text = getValidValues(search.configuration)
            // Requires non-null savedDate and savedFullDate, and savedFullDate needs at least
            // three dash-separated parts. The header is savedDate followed by the second and third
            // parts.
            itemView.searchDate.text = "${item.savedDate!!} ${item.savedFullDate!!.split("-")[1]} ${
                item.savedFullDate!!.split("-")[2]
            }"
            // Shows the header on row 0 and on any row whose savedFullDate differs from the
            // previous row's.
            if (position > 0) {
                if (item.savedFullDate.equals(dataList[position - 1].savedFullDate, false)) {
                    itemView.searchDate.visibility = View.GONE
                } else {
                    itemView.searchDate.visibility = View.VISIBLE
                }
            } else {
                itemView.searchDate.visibility = View.VISIBLE
            }
            itemView.setOnClickListener {
                  listener.onItemClick(itemView, position, 0, Any())
            }
        }


    }

    // Adds ", " after every entry, then maps the enum-style codes to labels. For example,
    // ["TWO_BHK", "STUDIO"] becomes "2BHK, Studio, ", and a null or empty list gives "".
    private fun getValidValues(configuration: List<String>?): CharSequence {
        var configurationText = ""
        if (configuration != null && configuration.size > 0) {
            for (index in configuration.indices) {

                configurationText += (configuration[index] + ", ")
            }
        }

        return configurationText.replace("TWO_BHK", "2BHK").replace("THREE_BHK", "3BHK").replace("FOUR_BHK", "4BHK")
            .replace("FIVE_BHK", "5BHK").replace("INDEPENDENT_VILLA", "Independent Villa")
            .replace("PENTHOUSE", "Penthouse").replace("STUDIO", "Studio")
    }

    // Makes characters 0 through 8 clickable with AppUtils.getClickableSpan. LinkMovementMethod
    // lets the TextView pass taps to that span, and highlightColor sets the highlight shown while
    // it is pressed.
    fun spannableText(textView: TextView, text: String) {
        val spannable = SpannableString(text)
        spannable.setSpan(AppUtils.getClickableSpan(spannable), 0, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spannable
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = Color.RED
    }


}
