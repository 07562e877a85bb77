/*
 * Shows an about screen with a banner image, a horizontal row of headers from
 * AppUtils.aboutHeaders, and a WebView that loads ABOUT_URL first. Tapping a header at positions 0
 * to 3 shows the loader, sets a new MyWebViewClient and loads ABOUT_URL, CONDUCT_URL, WHO_URL or
 * CSR_URL. Other positions only show the loader. MyWebViewClient shows the loader when a page
 * starts and hides it when the page finishes. It keeps followed links inside the same WebView and
 * reports load errors with a snackbar.
 */
package calvetra.ui_.home.views.about

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import calvetra.app_core.CoreActivity
import calvetra.app_util.AnimUtils
import calvetra.app_util.AppUtils
import calvetra.app_util.callback_iface.OnItemClickListener
import calvetra.net_.NetworkConstant
import calvetra.ui_.home.apapter_.AboutHeadersAdapter
import com.base.mvp.BasePresenter
import com.belnonor.setup.R
import com.facebook.drawee.view.SimpleDraweeView
import com.squareup.picasso.Picasso
import com.wang.avi.AVLoadingIndicatorView

class AboutActivity : CoreActivity(){
    override fun setPresenter(presenter: BasePresenter<*>) {
    }
    /**
     * Set in initAdapter, which onCreate calls; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var headersAdapter: AboutHeadersAdapter
    override fun getScreenUi(): Int {
        return  R.layout.layout_about_activity
    }

    override fun onActivityInject() {
    }

    override fun onError() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnimUtils.moveAnimationX(findViewById<ImageView>(R.id.backBtntoolbar), false)
        AnimUtils.moveAnimationX(findViewById<ImageView>(R.id.backBtntoolbar), true)
        findViewById<TextView>(R.id.titleToolbar).setText(R.string.about_us)
        findViewById<ImageView>(R.id.backBtntoolbar).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                onBackPressed()
            }
        })
        // The same banner is both the image and its placeholder. fit() waits until the header view
        // has been measured, and with centerCrop the image is scaled to fill it.
        Picasso.with(this).load(R.mipmap.about_banner)
            .placeholder(R.mipmap.about_banner)
            .centerCrop()
            .fit()
            .into(findViewById<SimpleDraweeView>(R.id.header))
        initAdapter()
        viewCollapsingMode()

        // The client is set before loadUrl, so the loader already reacts to the first page start.
        findViewById<WebView>(R.id.webView).setWebViewClient(MyWebViewClient(this,  findViewById<AVLoadingIndicatorView>(R.id.webLoaderDetail)))
        findViewById<WebView>(R.id.webView).loadUrl(NetworkConstant.ABOUT_URL)
    }

    private fun initAdapter() {
        val recyclerView: RecyclerView = findViewById(R.id.headersRecyclar)
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        headersAdapter = AboutHeadersAdapter(this, AppUtils.aboutHeaders, object: OnItemClickListener<Any>{
            override fun onItemClick(view: View, pos: Int, actionType: Int, obj: Any?) {
                // The loader is shown before the switch so it appears at once; for a position
                // outside 0 to 3 no page loads, so no onPageFinished call hides it.
                findViewById<AVLoadingIndicatorView>(R.id.webLoaderDetail).show()
                // For example, tapping the second header gives pos 1, which loads CONDUCT_URL.
                when(pos){
                    0-> {

                        findViewById<WebView>(R.id.webView).setWebViewClient(
                            MyWebViewClient(
                                this@AboutActivity,
                                findViewById<AVLoadingIndicatorView>(R.id.webLoaderDetail)
                            )
                        )
                        findViewById<WebView>(R.id.webView).loadUrl(NetworkConstant.ABOUT_URL)

                    }

                    1->{

                           findViewById<WebView>(R.id.webView).setWebViewClient(MyWebViewClient(this@AboutActivity,  findViewById<AVLoadingIndicatorView>(R.id.webLoaderDetail)))
                           findViewById<WebView>(R.id.webView).loadUrl(NetworkConstant.CONDUCT_URL)

                    }

                    2->{
                            findViewById<WebView>(R.id.webView).setWebViewClient(MyWebViewClient(this@AboutActivity,  findViewById<AVLoadingIndicatorView>(R.id.webLoaderDetail)))
                            findViewById<WebView>(R.id.webView).loadUrl(NetworkConstant.WHO_URL)

                    }

                    3->{

                        findViewById<WebView>(R.id.webView).setWebViewClient(MyWebViewClient(this@AboutActivity,  findViewById<AVLoadingIndicatorView>(R.id.webLoaderDetail)))
                        findViewById<WebView>(R.id.webView).loadUrl(NetworkConstant.CSR_URL)
                    }
                }
            }

        })

        recyclerView.adapter =headersAdapter
    }

    override fun onResume() {
        super.onResume()
    }

    private fun viewCollapsingMode() {

    }

    /**
     * Holds the activity only to anchor the error snackbar, and holds the loader it shows and
     * hides.
     */
    class MyWebViewClient(private val activity: Activity,val webLoaderDetail: AVLoadingIndicatorView) : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // If request is null, the safe call gives null and toString turns it into the text
            // "null", which is then passed to loadUrl.
            val url = request?.getUrl().toString()
            view?.loadUrl(url)
            // Returning true tells the WebView the client has handled the URL; the explicit
            // loadUrl above is what keeps the link in this view instead of handing it off.
            return true
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            webLoaderDetail.show()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            webLoaderDetail.hide()
        }
        /**
         * This String overload serves API levels below 24, which do not call the
         * WebResourceRequest overload; it behaves the same way.
         */
        override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
            webView.loadUrl(url)
            return true
        }
        /**
         * This overload fires for any failed resource, such as an image or iframe, not just the
         * main page, so one page can raise several snackbars.
         */
        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            AppUtils.showSnackBar(activity, "Error loading page");
        }
    }


}
