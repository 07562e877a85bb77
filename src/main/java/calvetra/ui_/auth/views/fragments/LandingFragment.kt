/*
 * Fragment on CoreFragment that only inflates layout_landing_fragment; the false argument leaves
 * adding the view to the container to the fragment manager.
 */
package calvetra.ui_.auth.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import calvetra.app_core.CoreFragment

import com.belnonor.setup.R

class LandingFragment : CoreFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_landing_fragment, container, false)
    }
}
