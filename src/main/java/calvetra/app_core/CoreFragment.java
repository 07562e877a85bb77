/*
 * Gives fragments a helper that starts an activity from a given activity, attaching extras only
 * when they are non-null.
 */
package calvetra.app_core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class CoreFragment extends Fragment {

    public void activitySwitcher(Activity from, Class<?> to, Bundle extras) {
        Intent intent = new Intent(from, to);
        if (extras != null) intent.putExtras(extras);
        from.startActivity(intent);
    }
}
