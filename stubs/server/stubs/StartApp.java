// Stand-in for the device: starts the app the way a launcher does, under Robolectric, through the manifest's
// Application (its test form starts the stub server first), plays the host's part (the splash video
// completes), and prints the activity shown and its visible texts once Home has loaded its banners and
// featured projects. Run by the README's start command.
package stubs;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import calvetra.app_models.response_.BannersResponseModel;
import calvetra.app_models.response_.HomePropertiesResponseModel;
import calvetra.ui_.home.apapter_.FeaturedPropetiesAdapter;
import calvetra.ui_.home.apapter_.HomeAdsHorizontalAdapter;

import com.belnonor.setup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void run() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        Activity splash = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch)
                .setup().get();
        // The video is not played: its completion listener is called at once with a new
        // MediaPlayer, where a device calls it when playback ends.
        shadowOf((VideoView) splash.findViewById(R.id.splashVid)).getOnCompletionListener().onCompletion(new MediaPlayer());
        Intent next = null;
        while (next == null) {
            next = shadowOf(splash).getNextStartedActivity();
            idle();
        }
        // Robolectric only records the intent the splash starts, so Home is built here from that
        // intent, where a device would start it itself.
        Activity home = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        RecyclerView banners = home.findViewById(R.id.homeAdsRecyclar);
        RecyclerView featured = home.findViewById(R.id.homeFeaturedRecyclar);
        for (int i = 0; i < 200 && (banners.getAdapter().getItemCount() == 0 || featured.getAdapter().getItemCount() == 0); i++) {
            idle();
        }
        idle();
        System.out.println("Activity shown: " + home.getClass().getName());
        print(home.getWindow().getDecorView());
        System.out.println("Banners (the carousel shows their images):");
        for (BannersResponseModel.ResponseObj banner : ((HomeAdsHorizontalAdapter) banners.getAdapter()).getDataList()) {
            System.out.println("  " + banner.getImage() + " -> project " + banner.getProject_id());
        }
        System.out.println("Featured projects:");
        for (HomePropertiesResponseModel.ResponseObj project : ((FeaturedPropetiesAdapter) featured.getAdapter()).getDataList()) {
            System.out.println("  " + project.getName());
        }
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Thread.sleep(20);
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) System.out.println("  " + text);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
