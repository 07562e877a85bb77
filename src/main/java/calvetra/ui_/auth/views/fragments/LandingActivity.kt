/*
 * Hosts fragments in landingContainer, starting with LandingFragment, and publishes itself through
 * the companion instance so other code can swap the shown fragment via replaceContainer.
 */
package calvetra.ui_.auth.views.fragments

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import calvetra.app_core.CoreActivity

import com.base.mvp.BasePresenter
import com.belnonor.setup.R

class LandingActivity : CoreActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set on every onCreate, so instance points to the most recently created LandingActivity.
        // Reading it before any onCreate throws UninitializedPropertyAccessException.
        instance = this
        replaceContainer(LandingFragment())
    }

    fun replaceContainer(pFragment: Fragment) {
        val fragmentManager: FragmentManager = supportFragmentManager
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        transaction.replace(R.id.landingContainer, pFragment)
        // Lets the swap commit even after state has been saved, but such a change may be lost if
        // the activity is restored.
        transaction.commitAllowingStateLoss()
    }

    companion object {
        lateinit var instance: LandingActivity
    }

    override fun getScreenUi(): Int {
        return R.layout.landing_layout
    }

    override fun onError() {
    }

    override fun onActivityInject() {
    }

    override fun setPresenter(presenter: BasePresenter<*>) {
    }
}
