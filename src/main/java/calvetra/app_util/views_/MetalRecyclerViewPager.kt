package calvetra.app_util.views_

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * A horizontal list that settles on one item at a time, with the neighbours peeking at the sides.
 */
class MetalRecyclerViewPager(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    init {
        PagerSnapHelper().attachToRecyclerView(this)
    }

    /**
     * Makes every item the screen width less 48dp, so 24dp of each neighbour shows once an item
     * is centred.
     */
    abstract class MetalAdapter<VH : MetalViewHolder>(private val screenMetrics: DisplayMetrics) : Adapter<VH>() {
        override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
            holder.itemView.layoutParams.width = screenMetrics.widthPixels - (48 * screenMetrics.density).toInt()
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    open class MetalViewHolder(itemView: View) : ViewHolder(itemView)
}
