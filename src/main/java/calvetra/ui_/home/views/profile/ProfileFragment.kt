/*
 * Inflates the profile layout as a fragment. Once its host activity exists, it sets the title of
 * HomeActivity's toolbar through the static homeInstance.
 */
package calvetra.ui_.home.views.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import calvetra.app_core.CoreFragment
import calvetra.ui_.home.views.HomeActivity

import com.belnonor.setup.R

class ProfileFragment : CoreFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.layout_profile_fragment, container, false)

    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // homeInstance must already be set when this runs, so the fragment relies on a
        // HomeActivity being alive.
        HomeActivity.homeInstance.findViewById<TextView>(R.id.txtToolbartitle).setText(R.string.str_profile)


    }
}
