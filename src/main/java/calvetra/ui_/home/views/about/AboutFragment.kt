/*
 * Inflates the about layout and, once the host activity is created, sets the title on
 * HomeActivity's toolbar.
 */
package calvetra.ui_.home.views.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import calvetra.app_core.CoreFragment
import calvetra.ui_.home.views.HomeActivity
import com.belnonor.setup.R

class AboutFragment : CoreFragment(){
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.layout_about_view, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This goes through the static HomeActivity.homeInstance rather than the fragment's own
        // activity, so it needs that field to be set whichever activity hosts the fragment.
        HomeActivity.homeInstance.findViewById<TextView>(R.id.txtToolbartitle).setText(R.string.str_about_app)
    }
}
