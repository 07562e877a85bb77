/*
 * Adapter that works on the very list passed in, not a copy, so updateAll changes the caller's
 * list too; rows come from adapter_view_google_place and show each prediction's description.
 */
package calvetra.ui_.home.apapter_

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import calvetra.app_models.response_.GooglePlaceResponseModel
import calvetra.app_util.callback_iface.OnItemClickListener

import com.belnonor.setup.R

/**
 * Place predictions by description; a tap passes the tapped prediction to the listener.
 */
class GooglePlaceAdapter(
    internal var activity: FragmentActivity, val dataList: MutableList<GooglePlaceResponseModel.Prediction>,
    internal var listener: OnItemClickListener<Any>
) : RecyclerView.Adapter<GooglePlaceAdapter.OptionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder =
        OptionViewHolder(LayoutInflater.from(activity).inflate(R.layout.adapter_view_google_place, parent, false))

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) = holder.bind(dataList[position], position)

    override fun getItemCount() = dataList.size

    /**
     * Clears then refills the same list and redraws every row; passing dataList itself clears it
     * first and leaves it empty.
     */
    fun updateAll(items: List<GooglePlaceResponseModel.Prediction>) {
        dataList.clear()
        dataList.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 until itemCount.
     */
    fun getPositionData(position: Int): GooglePlaceResponseModel.Prediction = dataList[position]

    inner class OptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: GooglePlaceResponseModel.Prediction, position: Int) {
            itemView.findViewById<TextView>(R.id.placeName).text = item.description
            // The position is captured at bind time; the listener gets the row view, that
            // position, 0 and the prediction.
            itemView.setOnClickListener { listener.onItemClick(itemView, position, 0, item) }
        }
    }
}
