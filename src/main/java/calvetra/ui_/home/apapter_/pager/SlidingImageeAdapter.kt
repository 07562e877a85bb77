/*
 * A ViewPager adapter over a project's media list where each page shows either an embedded YouTube
 * player or a Picasso-loaded image, chosen by the item's type. instantiateItem builds the page,
 * adds it to the container and returns it as the page key. destroyItem undoes this by detaching
 * the player from the lifecycle of PropertyDetailActivity.instance, releasing it and removing the
 * page. That instance must therefore be set before any page is created or destroyed.
 */
package calvetra.ui_.home.apapter_.pager

import android.app.Activity
import android.net.Uri
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import calvetra.app_models.response_.ProjectDetailResponseModel
import calvetra.ui_.home.views.detail.PropertyDetailActivity

import com.belnonor.setup.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.squareup.picasso.Picasso

class SlidingImageeAdapter(
    private val context: Activity,
    private val images: List<ProjectDetailResponseModel.ResponseObj.Image>
) : PagerAdapter() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The page's player stops observing the activity and is released along with its page.
        val playerView = (`object` as View).findViewById<YouTubePlayerView>(R.id.adapterPlayer)
        PropertyDetailActivity.instance.lifecycle.removeObserver(playerView)
        playerView.release()
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return images.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Not attached here because container.addView below adds the page.
        val itemView = LayoutInflater.from(context).inflate(R.layout.adapter_layout_pager_view, container, false)
        val imageView = itemView.findViewById<ImageView>(R.id.adapterImage)
        val playerView = itemView.findViewById<YouTubePlayerView>(R.id.adapterPlayer)


        // The placeholder is set before the branch, so a video page's hidden image also starts
        // with it.
        imageView.setImageResource(R.mipmap.ic_no_property_grey)
        // Only the exact, case-sensitive type "VIDEO" selects the player, and every other type is
        // shown as an image.
        if(images[position].type.equals("VIDEO")){
            playerView.visibility = View.VISIBLE
            imageView.visibility = View.GONE
            // Observing the activity lifecycle lets the player follow the activity's lifecycle,
            // and destroyItem removes this observer again.
            PropertyDetailActivity.instance.lifecycle.addObserver(playerView)
            playerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    try {
                        // The video id is the text between the first and second "=", so a value
                        // like x=abc yields abc. A value without "=" throws, and the exception is
                        // only printed, leaving the player empty.
                        youTubePlayer.loadVideo(images[position].value.split("=")[1], 0F)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })

        }else{
            playerView.visibility = View.GONE
            imageView.visibility = View.VISIBLE
            Picasso.with(context).load(Uri.parse(images[position].value)).placeholder(R.mipmap.ic_no_property_grey)
                .fit()
                .into(imageView)
        }
        container.addView(itemView)
        return itemView
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return `object` as View === view
    }

    /**
     * No pager state is restored, and saveState returns null, so pages are rebuilt from images
     * each time.
     */
    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
    }

    override fun saveState(): Parcelable? {
        return null
    }
}
