/*
 * Shows one image full screen: Picasso loads the string from the "Image" intent extra into
 * fullImageView, and a back button closes the screen.
 */
package calvetra.ui_.settings.views_

import android.os.Bundle
import android.view.View

import calvetra.app_core.CoreActivity

import com.belnonor.setup.R
import com.squareup.picasso.Picasso

import kotlinx.android.synthetic.main.layout_full_image_screen.*

class FullImageActivity : CoreActivity() {
    private var stopPosition: Int = 0
    override fun getScreenUi(): Int =
            R.layout.layout_full_image_screen


    override fun onActivityInject() {
    }


    override fun onError() {
    }

        val TAG: String = FullImageActivity::class.java.simpleName
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Raises the button above its siblings in drawing order so the loaded image cannot cover
        // it.
        backBtn.bringToFront()

        backBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                onBackPressed()


            }

        })
        Picasso.with(this).load(intent.getStringExtra("Image")).into(fullImageView)
    }
}
