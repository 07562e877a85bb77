/*
 * Shows the support screen: it sets the toolbar title to the support string and makes the toolbar
 * back image act like the system back press, with no presenter, injection or error handling of its
 * own.
 */
package calvetra.ui_.home.views.support

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import calvetra.app_core.CoreActivity
import calvetra.app_util.AnimUtils

import com.base.mvp.BasePresenter
import com.belnonor.setup.R

class SupportActivity : CoreActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both animation calls take the same back-image view, first with false and then with true,
        // and they run in that order on every creation.
        AnimUtils.moveAnimationX(findViewById(R.id.backBtntoolbar), false)
        AnimUtils.moveAnimationX(findViewById(R.id.backBtntoolbar), true)
        (findViewById<TextView>(R.id.titleToolbar)).setText(R.string.str_support)
        findViewById<ImageView>(R.id.backBtntoolbar).setOnClickListener {
            onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun getScreenUi() = R.layout.layout_support_activity


    override fun setPresenter(presenter: BasePresenter<*>) {

    }

    override fun onActivityInject() {
    }

    override fun onError() {
    }
}
