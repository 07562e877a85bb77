/*
 * Shows a fixed help screen whose layout resource comes from getScreenUi, then sets the toolbar
 * title and makes the toolbar back arrow act like the system back button.
 */
package calvetra.ui_.home.views

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import calvetra.app_core.CoreActivity
import calvetra.app_util.views_.CustomtextView
import com.base.mvp.BasePresenter
import com.belnonor.setup.R

class HelpAct  : CoreActivity(){
    override fun setPresenter(presenter: BasePresenter<*>) {
    }

    override fun getScreenUi(): Int {
        return R.layout.str_help_layout
    }

    override fun onActivityInject() {
    }

    override fun onError() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These lookups come after super.onCreate, so they work only if the base activity has set
        // the getScreenUi layout by then; otherwise findViewById finds nothing and setText throws.
        findViewById<CustomtextView>(R.id.txt_title_toolbar).setText(R.string.str_help)
        findViewById<ImageView>(R.id.toolbarBack).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                onBackPressed()
            }
        })
    }
}
