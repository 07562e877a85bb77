/*
 * Lists the documents a user uploads during onboarding. Each of the four document arrow images
 * opens the same upload screen with identical arguments, and the continue button moves on to the
 * home screen and clears the onboarding activities behind it.
 */
package calvetra.ui_.onboard.views

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import calvetra.app_core.CoreActivity
import calvetra.app_util.setSafeOnClickListener
import calvetra.ui_.home.views.HomeActivity

import com.base.mvp.BasePresenter
import com.belnonor.setup.R

class DocumentsActivity : CoreActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(R.id.txtTitletoolbar).setText(R.string.str_upload_documents)
        findViewById<ImageView>(R.id.backToolbar).setOnClickListener {
            onBackPressed()
        }
        // finishAffinity runs right after the switch to home, finishing this activity and those
        // below it in the task with the same affinity, so pressing back on home does not lead back
        // into onboarding.
        findViewById<Button>(R.id.continueButton).setSafeOnClickListener {
            activitySwitcher(this, HomeActivity::class.java, null)
            finishAffinity()
        }

        // Implementing documents section
        findViewById<ImageView>(R.id.drivingLicenseArrowBtn).setOnClickListener {
            // All four handlers pass the same class and null, so they differ only in which arrow
            // view triggers them; nothing in the launch itself says which document was picked.
            activitySwitcher(this, UploadDocumentActivity::class.java, null)
        }
        findViewById<ImageView>(R.id.policeVerifArrowBtn).setOnClickListener {
            activitySwitcher(this, UploadDocumentActivity::class.java, null)
        }
        findViewById<ImageView>(R.id.vehicleRegiArrowBtn).setOnClickListener {
            activitySwitcher(this, UploadDocumentActivity::class.java, null)
        }
        findViewById<ImageView>(R.id.vehiclePermitArrowBtn).setOnClickListener {
            activitySwitcher(this, UploadDocumentActivity::class.java, null)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    private fun moveNext(){
    }

    override fun getScreenUi() = R.layout.activity_document_layout

    override fun setPresenter(presenter: BasePresenter<*>) {

    }

    override fun onActivityInject() {
    }


    override fun onError() {
    }


}
