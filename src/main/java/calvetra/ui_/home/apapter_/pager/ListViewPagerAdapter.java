/*
 * Builds the pages of a swipeable gallery from a list of project images. Each page inflates one
 * layout that holds both an ImageView and a YouTube player, then shows only one of them. Entries
 * typed "VIDEO" play in the player, which is tied to the lifecycle of
 * PropertyDetailActivity.instance until destroyItem detaches and releases it; Picasso loads every
 * other entry into the ImageView.
 */
package calvetra.ui_.home.apapter_.pager;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import calvetra.app_models.response_.ProjectDetailResponseModel;
import calvetra.ui_.home.views.detail.PropertyDetailActivity;

import com.belnonor.setup.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ListViewPagerAdapter extends PagerAdapter {
    private Context mContext;
    private List<ProjectDetailResponseModel.ResponseObj.Image> images;

    public ListViewPagerAdapter(Context context, List<ProjectDetailResponseModel.ResponseObj.Image> images) {
        mContext = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        // The page count follows the list reference passed to the constructor; an empty list gives
        // no pages.
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_layout_pager_view, container, false);
        ImageView imageView = view.findViewById(R.id.adapterImage);
        YouTubePlayerView player = view.findViewById(R.id.adapterPlayer);


        // This is set before the type is checked, so the image view holds the placeholder even
        // before Picasso starts.
        imageView.setImageResource(R.mipmap.ic_no_property_grey);

        // The match is exact and case-sensitive; only the value "VIDEO" takes the player branch.
        if (images.get(position).getType().equals("VIDEO")) {
            player.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            // Observing the activity lifecycle lets the player follow that activity's pause and
            // destroy, until destroyItem releases it.
            PropertyDetailActivity.instance.getLifecycle().addObserver(player);
            player.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(YouTubePlayer youTubePlayer) {
                    try {
                        // The video id is the piece after the first "=" (up to any second one):
                        // "watch?v=abc123" gives s[1] = "abc123". A value with no "=" throws at
                        // s[1], is caught and printed, and the player loads nothing.
                        String s[] = images.get(position).getValue().split("=");
                        youTubePlayer.loadVideo(s[1], 0);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }
        else {
            Log.e("----------", " " + images.get(position).getValue());
            Picasso.with(mContext).load(Uri.parse(images.get(position).getValue())).placeholder(R.mipmap.ic_no_property_grey).fit().into(imageView);
            imageView.setVisibility(View.VISIBLE);
            player.setVisibility(View.GONE);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page's player stops observing the activity and is released along with its page.
        YouTubePlayerView player = ((View) object).findViewById(R.id.adapterPlayer);
        PropertyDetailActivity.instance.getLifecycle().removeObserver(player);
        player.release();
        // Image pages carry a player too, so this lookup and release work for every page that
        // instantiateItem built.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so pages are matched by
        // identity.
        return (View) object == view;
    }

    public Context getmContext() {
        return mContext;
    }
}
