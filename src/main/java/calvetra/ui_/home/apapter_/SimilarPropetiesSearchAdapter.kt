package calvetra.ui_.home.apapter_

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import calvetra.app_models.response_.ProjectDetailResponseModel
import calvetra.app_util.callback_iface.OnItemClickListener

import com.belnonor.setup.R
import com.facebook.drawee.view.SimpleDraweeView
import com.squareup.picasso.Picasso

/**
 * Holds the caller's list itself, not a copy, so updateAll also changes the list the caller passed
 * in.
 */
class SimilarPropetiesSearchAdapter(
    internal var activity: FragmentActivity, val dataList:
    ArrayList<ProjectDetailResponseModel.ResponseObj.Similar>,
    internal var listener: OnItemClickListener<Any>
) : RecyclerView.Adapter<SimilarPropetiesSearchAdapter.OptionViewHolder>() {

    private var lastBoundPosition = 0

    // Inflates the cell layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val inflatedView = LayoutInflater.from(activity)
            .inflate(R.layout.adapter_view_similar_properties, parent, false)
        return OptionViewHolder(inflatedView)

    }

    // Binds each item in the RecyclerView's list, to a view
    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {

        holder.bind(dataList[position], position, this.listener)

    }

    // Return the size of the RecyclerView's list
    override fun getItemCount(): Int {
        return dataList.size
    }

    fun addItem(item: Any){
    }

    fun updateAll(items: List<ProjectDetailResponseModel.ResponseObj.Similar>) {
        // The list is cleared before the refill, so items must not be dataList itself or every row
        // would be lost.
        dataList.clear()
        dataList.addAll(items)
        // Rebinds every row because no per-item change is reported.
        this.notifyDataSetChanged()
    }

    // Holds the views for adding it to image and text
    inner class OptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(
            item: ProjectDetailResponseModel.ResponseObj.Similar,
            position: Int,
            listener: OnItemClickListener<Any>
        ) {
           with(itemView){
                // Raises the price label above its sibling views so the image does not cover it.
                findViewById<TextView>(R.id.serachSimilarProjectPrice).bringToFront()
               item.images?.let {
                   // Only the first image is shown; a null or empty list starts no load.
                   if(it.size > 0) {
                       Picasso.with(activity).load(
                           Uri.parse(
                               it[0]
                           )
                       ).placeholder(R.mipmap.ic_no_property_grey)
                           .centerCrop()
                           .fit()
                           .into(findViewById<SimpleDraweeView>(R.id.serachSimilarProjectImage))
                   }
               }

               findViewById<TextView>(R.id.projectName).text = item.name
               // For example, locality "Sector 5" and city "Pune" give "Sector 5, Pune".
               findViewById<TextView>(R.id.projectAddress).text = item.locality.plus(", ")
                   .plus(item.city)

               findViewById<TextView>(R.id.projectStatus).text = item.construction_status
               findViewById<TextView>(R.id.serachSimilarProjectPrice).text = (item.price).toString()
               setOnClickListener(object : View.OnClickListener {
                   override fun onClick(v: View?) {
                       // Reports adapterPosition at click time rather than the bind-time position, so
                       // the position stays right after rows shift. It can be
                       // RecyclerView.NO_POSITION (-1) while a layout is pending.
                       listener.onItemClick(
                           this@with,
                           this@OptionViewHolder.adapterPosition,
                           0, Any()
                       )
                   }
               })
           }
        }
    }

    /**
     * position must lie in 0 until itemCount; anything else throws IndexOutOfBoundsException.
     */
    fun getselctedPosition(position: Int): ProjectDetailResponseModel.ResponseObj.Similar {
        return dataList[position]
    }

    fun getCurrentItemPosition(): Int {
        return lastBoundPosition
    }
}
