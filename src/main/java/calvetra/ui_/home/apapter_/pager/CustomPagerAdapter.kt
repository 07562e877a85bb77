/*
 * A ViewPager adapter that shows one image page per string in imageUrls, each loaded by Picasso
 * into a TouchImageView. instantiateItem inflates a page, starts the asynchronous load, adds the
 * page to the container and returns that same view as the page key, which isViewFromObject
 * compares by identity and destroyItem removes.
 */
package calvetra.ui_.home.apapter_.pager

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.viewpager.widget.PagerAdapter

import calvetra.app_util.views_.TouchImageView

import com.belnonor.setup.R
import com.squareup.picasso.Picasso

class CustomPagerAdapter(
    var mContext: Context,
    var imageUrls: ArrayList<String>
) : PagerAdapter() {

    var mLayoutInflater: LayoutInflater

    init {
        mLayoutInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun getCount(): Int {
        return imageUrls.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The cast requires the root of pager_item to be a LinearLayout, since the key is the
        // inflated root view.
        return view === (`object` as LinearLayout)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView = mLayoutInflater.inflate(R.layout.pager_item, container, false)


        val fullImageView = itemView.findViewById<TouchImageView>(com.belnonor.credaiawaas.R.id.fullImageView)
        // The placeholder shows until the download finishes, and fit with centerCrop scales the
        // image to the view's bounds.
        Picasso.with(mContext).load(Uri.parse(imageUrls[position]))
            .placeholder(R.mipmap.ic_no_property_grey)
            .centerCrop().fit()
            .into(fullImageView)

        container.addView(itemView)

        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as LinearLayout)
    }
}
