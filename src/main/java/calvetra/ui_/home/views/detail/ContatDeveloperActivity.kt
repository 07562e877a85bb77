/*
 * Lets a user send their contact details about a project to its developer, and records the project
 * locally once the request succeeds. The project object and its id arrive as intent extras.
 * onCreate fills the header from them and wires the submit button, which validates four form
 * fields, builds a request and hands it to the injected presenter. The presenter answers through
 * onResponse, which on success clears the form, swaps to the contact-details layout and stores the
 * project as a contacted property. The presenter has to be injected and attached before a request
 * is sent.
 */
package calvetra.ui_.home.views.detail

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import calvetra.app_core.CoreActivity
import calvetra.app_models.request_.ContactDeveloperRequestModel
import calvetra.app_models.response_.BaseResponseModel
import calvetra.app_models.response_.ProjectDetailResponseModel
import calvetra.app_util.AnimUtils
import calvetra.app_util.AppUtils
import calvetra.app_util.CommonValues
import calvetra.app_util.DateUtilizer
import calvetra.db_.AppDatabase
import calvetra.db_.Property
import calvetra.net_.NetworkCodes
import calvetra.net_.NetworkRequest
import calvetra.ui_.home.di_home.DaggerHomeComponent
import calvetra.ui_.home.di_home.HomeModule
import calvetra.ui_.home.home_mvp.HomePresenter
import calvetra.ui_.home.home_mvp.HomeView

import com.base.mvp.BasePresenter
import com.belnonor.setup.R
import com.google.gson.Gson

import kotlinx.android.synthetic.main.layout_contact_developer_activity.*

import javax.inject.Inject

class ContatDeveloperActivity : CoreActivity(), HomeView {

    @Inject
    lateinit var presenter: HomePresenter

    override fun onActivityInject() {
        // The Dagger component fills the lateinit presenter, so attachView must come after inject;
        // reversing the two would throw on the uninitialized property.
        DaggerHomeComponent.builder().appComponent(appcomponent)
            .homeModule(HomeModule()).build().inject(this)
       presenter.attachView(this)

    }


    /**
     * Only the contact-developer request code is handled. The server message is shown whether or
     * not the call succeeded, but the form is cleared and the project saved only on the success
     * code.
     */
    override fun onResponse(list: Any, requestCode: Int) {
        if (requestCode == NetworkRequest.REQUEST_CONTACT_DEVELOPER) {
            val data = list as BaseResponseModel
            AppUtils.showSnackBar(this, data.response_message)
            if (data.response_code == NetworkCodes.SUCCEES.nCodes){
               this.userNameContact.setText("")
               this.userEmailContact.setText("")
               this.userNumberContact.setText("")
               this.userCCodeContact.setText("")
                successDetailLayout.visibility=View.VISIBLE
                formContactDeveloperLayout.visibility=View.GONE
                // Runs after the layouts are swapped, so the user sees the success view even
                // before the database insert finishes.
                saveContactedProperty()
            }

        }

    }

    private fun saveContactedProperty() {
        val data = intent.getSerializableExtra(CommonValues.Project_DATA) as ProjectDetailResponseModel.ResponseObj
        val mModel = Property()
        mModel.propertyData = Gson().toJson(data)
        mModel.propertyId=intent.getStringExtra(CommonValues.Project_ID)
        mModel.savedType=CommonValues.CONTACTED_PROPERTY_TYPE
        // Joins the project id and the saved type with "@", so project "42" gives "42@" followed
        // by the contacted type. The same project saved under another type gets a different key.
        mModel.propertyIdwithType=intent.getStringExtra(CommonValues.Project_ID)+"@"+CommonValues.CONTACTED_PROPERTY_TYPE
        // Takes today's two-digit day, such as "07", turns it into 7 and passes that number to the
        // suffix helper.
        mModel.savedDate= DateUtilizer.getDayOfMonthSuffix(DateUtilizer.getCurrentDate("dd").toInt())
        // If formatting with the default pattern throws, the alternate pattern is used instead, so
        // savedFullDate is still set.
        try {
            mModel.savedFullDate= DateUtilizer.getCurrentDate(DateUtilizer.DEFAULT_DATE_FORMAT)

        } catch (e:Exception) {
            mModel.savedFullDate= DateUtilizer.getCurrentDate(DateUtilizer.DEFAULT_DATE_FORMAT_ONE_PLUS)

        }
        mModel.timeStamp = System.currentTimeMillis()
        AppDatabase.getAppDatabase(this).propertyDao().insertAll(mModel)
     }


    override fun showProgress() {

    }

    override fun hideProgress() {
    }


    override fun noResult() {

    }

    override fun onError() {
    }

    override fun getScreenUi(): Int {
        return R.layout.layout_contact_developer_activity
    }

    override fun setPresenter(presenter: BasePresenter<*>) {
    }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnimUtils.moveAnimationX(backBtntoolbar,false)
        AnimUtils.moveAnimationX(backBtntoolbar,true)
        titleToolbar.text=getString(R.string.book_now)
        backBtntoolbar.setOnClickListener {

            onBackPressed()
        }
        submitBtn.setOnClickListener {
            AppUtils.hideKeyboard(submitBtn,this)
            if (validated()) {
                val model = ContactDeveloperRequestModel()
                model.name=this.userNameContact.text.toString()
                model.email=this.userEmailContact.text.toString()
                model.contact= this.userNumberContact.text.toString()
                model.country_code= this.userCCodeContact.text.toString()
                model.projectId= intent.getStringExtra(CommonValues.Project_ID)
                // The same request code is passed back into onResponse, which uses it to pick the
                // response branch.
                presenter.contactDeveloperRequest(NetworkRequest.REQUEST_CONTACT_DEVELOPER,model)
            }
        }
        // The form is shown first and getIntentData runs afterwards. Calling it in the other order
        // would let these two lines undo its switch to the details view.
        successDetailLayout.visibility=View.GONE
        formContactDeveloperLayout.visibility=View.VISIBLE
        getIntentData()
    }

    private fun getIntentData() {
        try {
            // Each line casts the project extra again. If the extra is missing or of another type,
            // the cast throws and the catch below skips the rest of the block. The labels and
            // click listeners then stay unset, and the form stays visible.
            projectName.text = (intent.getSerializableExtra(CommonValues.Project_DATA) as ProjectDetailResponseModel.ResponseObj).name
            projectAddress.text = (intent.getSerializableExtra(CommonValues.Project_DATA) as ProjectDetailResponseModel.ResponseObj).address
            contactNameDeveloper.text = (intent.getSerializableExtra(CommonValues.Project_DATA) as ProjectDetailResponseModel.ResponseObj).contact_name
            // Concatenating with an empty string turns the contact value into text before it is
            // assigned.
            contactNumberlDeveloper.text =""+(intent.getSerializableExtra(CommonValues.Project_DATA) as ProjectDetailResponseModel.ResponseObj).contact_contact
            contactEmailDeveloper.text = (intent.getSerializableExtra(CommonValues.Project_DATA) as ProjectDetailResponseModel.ResponseObj).contact_email
            contactNumberlDeveloper.setOnClickListener { InitCall(this.contactNumberlDeveloper.text.toString()) }
            contactEmailDeveloper.setOnClickListener { sendEmail(this.contactEmailDeveloper.text.toString()) }
            // Opened from outside the detail screen: show the developer contact details instead of the form
            if (!intent.getBooleanExtra(CommonValues.isFromDetail, false)) {
                successDetailLayout.visibility=View.VISIBLE
                formContactDeveloperLayout.visibility=View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun sendEmail(email: String) {
        val emailIntent = Intent(Intent.ACTION_SEND)
        // The RFC 822 mail type narrows the chooser to apps that handle email messages.
        emailIntent.type = "message/rfc822"
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Interested for this ");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "");
        try {
            // If no app can take the intent, ActivityNotFoundException is caught and a toast is
            // shown instead of crashing.
            startActivity(Intent.createChooser(emailIntent, "Send mail..."))
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks run in this order: name, email, country code, number. The first failure shows its
     * message and stops. With an empty name and a bad email, only the name error appears.
     */
    private fun validated(): Boolean {
        if (this.userNameContact.text.toString().length==0){
            AppUtils.showSnackBar(this, getString(R.string.str_name_error))
            return false
        }
        // An empty address is rejected before the format check runs.
        if (this.userEmailContact.text.toString().length== 0 || !AppUtils.isValidEmail(this.userEmailContact.text.toString())){
            AppUtils.showSnackBar(this, getString(R.string.str_email_error))
            return false
        }
        if (this.userCCodeContact.text.toString().length==0){
            AppUtils.showSnackBar(this, getString(R.string.str_c_code_error))
            return false
        }
        if (this.userNumberContact.text.toString().length==0){
            AppUtils.showSnackBar(this, getString(R.string.str_number_error))
            return false
        }
        return true
    }

    override fun onResume() {
        super.onResume()     }
}
