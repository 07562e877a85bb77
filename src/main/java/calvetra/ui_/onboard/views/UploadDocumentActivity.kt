/*
 * Shows a document-upload screen where tapping the image slot opens a camera in picture mode and
 * shows the captured photo in that same slot. Dagger injection in onActivityInject supplies the
 * presenter and then attaches this activity to it as its OnboardView. onCreate wires the toolbar
 * title, the back arrow and the image tap. The OnboardView callbacks have empty bodies, so nothing
 * the presenter reports changes this screen.
 */
package calvetra.ui_.onboard.views

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.widget.ImageView
import android.widget.TextView

import calvetra.app_core.CoreActivity
import calvetra.ui_.auth.di_auth.DaggerOnboardActivityComponent
import calvetra.ui_.auth.views.fragments.LandingActivity
import calvetra.ui_.onboard.adapter_.TourTypeAdapter
import calvetra.ui_.onboard.di_onboard.OnboardActivityModule

import com.base.mvp.BasePresenter
import com.brarelin.githubsearch.home.presenter.OnboardPresenter
import com.brarelin.githubsearch.home.presenter.OnboardView
import com.belnonor.setup.R
import com.ivan200.photobarcodelib.PhotoBarcodeScannerBuilder

import javax.inject.Inject

class UploadDocumentActivity : CoreActivity(), OnboardView {
    @Inject
    lateinit var presenter: OnboardPresenter

    private lateinit var tAdapter: TourTypeAdapter

    /**
     * The presenter is lateinit, so attachView must come after inject; called earlier it would
     * throw UninitializedPropertyAccessException.
     */
    override fun onActivityInject() {
        DaggerOnboardActivityComponent.builder()
            .appComponent(appcomponent)
            .onboardActivityModule(OnboardActivityModule())
            .build()
            .inject(this)

        presenter.attachView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These lookups need the content view to be in place once super.onCreate returns; a
        // missing view gives null and the chained call throws.
        findViewById<TextView>(R.id.txtTitletoolbar).setText(R.string.str_upload_documents)
        findViewById<ImageView>(R.id.backToolbar).setOnClickListener {
           onBackPressed()
        }
        findViewById<ImageView>(R.id.selectImage).setOnClickListener {
            openCamera()
        }
    }

    /**
     * The builder sets the mode, the orientation fix and the size limit, then starts the camera;
     * the listener runs with the saved image file.
     */
    private fun openCamera() {
        PhotoBarcodeScannerBuilder()
            .withActivity(this) //Запускаем со Activity
            .withTakingPictureMode() //Установили режим фотографирования
            .withTakingPictureMode() //Установили режим фотографирования
            .withPreviewImage(true)
            .withFlipFaceFrontResultImage(false) //Картинку, полученную на фронтальной камере, не будем зеркально переворачивать
            .withThumbnails(false)
            .withCameraTryFixOrientation(true) //Попытаться исправить ориентацию выходного файла
            .withImageLargerSide(1200) //Растянуть фото до 1200 пикселей по большей стороне
            .withSavePhotoToGallery("/GetaTour") //Сохранить фото в библиотеку
            .withPictureListener { result ->
                val uri: Uri = Uri.fromFile(result)
                // The file Uri is only logged; the ImageView is given a Uri parsed from the
                // absolute path.
                Log.d("openCamera  ", " " + uri)
                findViewById<ImageView>(R.id.selectImage).setImageURI(Uri.parse(result.absolutePath))
                // CENTER_CROP fills the slot and crops whatever overflows, instead of letterboxing
                // the photo.
                findViewById<ImageView>(R.id.selectImage).scaleType = ImageView.ScaleType.CENTER_CROP


            }
            .build().start()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun showProgress() {
    }

    override fun hideProgress() {

    }

    /**
     * Supplies the layout resource id for this screen.
     */
    override fun getScreenUi(): Int = R.layout.activity_upload_document_layout

    override fun onResponse(list: Any?, requestCode: Int) {

    }

    override fun noResult() {
    }

    override fun onError() {
    }

    override fun setPresenter(presenter: BasePresenter<*>) {

    }

    private fun moveNext() {
        // Handler() binds to the calling thread's Looper, so the switch runs on the main thread
        // when called from UI code.
        val handler = Handler()
        handler.postDelayed({ // Do something after 5s = 5000ms
            // Opens LandingActivity with null as the third argument after a fixed 5000 ms delay.
            activitySwitcher(this, LandingActivity::class.java, null)
        }, 5000)
    }
}
