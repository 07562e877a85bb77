/*
 * Binds each amenity's name and image into a list row. The image comes from the URL string in
 * item.image, loaded through Picasso with a circular placeholder and scaled to fit the view. If
 * setting up the image throws, the row shows ic_powerback instead.
 */
package calvetra.ui_.home.apapter_

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import calvetra.app_models.response_.ProjectDetailResponseModel
import calvetra.app_util.callback_iface.OnItemClickListener

import com.belnonor.setup.R
import com.squareup.picasso.Picasso

import kotlinx.android.synthetic.main.adapter_view_amenities.view.*

class AmenitiesTypeAdapter(
    internal var activity: FragmentActivity,
    val dataList: ArrayList<ProjectDetailResponseModel.ResponseObj.Amenity>,
    internal var listener: OnItemClickListener<Any>
) :
    RecyclerView.Adapter<AmenitiesTypeAdapter.OptionViewHolder>() {


    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): OptionViewHolder {
        return OptionViewHolder(
            LayoutInflater.from(activity).inflate(
                R.layout.adapter_view_amenities,
                p0,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.bind(dataList[position], position, listener)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    // Clears and refills the list passed to the constructor in place, then redraws every row.
    fun updateAll(items: List<ProjectDetailResponseModel.ResponseObj.Amenity>) {
        dataList.clear()
        this.dataList.addAll(items)
        notifyDataSetChanged()
    }

    fun addItem(item: Any) {

    }

    inner class OptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        @SuppressLint("ClickableViewAccessibility")
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        fun bind(item: ProjectDetailResponseModel.ResponseObj.Amenity, position: Int, listener: OnItemClickListener<Any>) {

            itemView.aminityName.text = item.name
            try {
                // Sets the URI on the view directly, then also starts a Picasso load into the same
                // view. That load replaces the view's content with the placeholder and then the
                // fetched image.
                itemView.aminityImage.setImageURI(item.image)
                // Picasso loads in the background, so a network or decode failure ends with the
                // placeholder still shown and is not caught by this block.
                Picasso.with(activity)
                    .load(Uri.parse(item.image))
                    .placeholder(R.drawable.drawable_circle_app_color)
                    .fit()
                    .into(itemView.aminityImage)
            } catch (e: Exception) {
                // Used only when an exception is thrown here, for example Uri.parse on a null
                // image string.
                itemView.aminityImage.setActualImageResource(R.mipmap.ic_powerback)

            }
        }
    }
}
