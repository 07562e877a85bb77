/*
 * Shows recent searches in a ViewPager switched by three text buttons. onCreate wires the toolbar
 * back button and shows a loading indicator, then posts a one-second delayed task on handler. That
 * task hides the indicator and only then attaches the button clicks and the pager adapter. Button
 * taps and page swipes both go through changeFragment, which recolors the buttons and moves the
 * pager to the chosen index.
 */
package calvetra.ui_.home.views.search

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import calvetra.app_core.CoreActivity
import calvetra.app_util.AnimUtils
import calvetra.ui_.home.apapter_.pager.ViewPagerAdapter

import com.base.mvp.BasePresenter
import com.belnonor.setup.R
import com.wang.avi.AVLoadingIndicatorView

class RecentSearchActivity : CoreActivity() {
    /**
     * Holds the delayed setup task: onCreate posts to it and onDestroy clears it.
     */
    private val handler = Handler()

    override fun getScreenUi(): Int = R.layout.layout_recent_search_activity

    override fun onActivityInject() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AnimUtils.moveAnimationX(findViewById<ImageView>(R.id.backBtntoolbar), false)
        AnimUtils.moveAnimationX(findViewById<ImageView>(R.id.backBtntoolbar), true)

        findViewById<TextView>(R.id.titleToolbar).setText(R.string.str_recent_searches)
        findViewById<ImageView>(R.id.backBtntoolbar).setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                onBackPressed()
            }
        })
        // The indicator stays visible until the posted task hides it about a second later.
        findViewById<AVLoadingIndicatorView>(R.id.recentsearchLoaderDetail).show()

        // The no-argument Handler uses the looper of the thread that made this activity, the main
        // thread, so run touches views on the UI thread. onDestroy drops it if still pending.
        handler.postDelayed(object :Runnable{
            override fun run() {
                findViewById<AVLoadingIndicatorView>(R.id.recentsearchLoaderDetail).hide()
                // Clicks are attached only after the delay, so a tap in the first second cannot
                // recolor the buttons before the pager has an adapter.
                initclicks()
                initPager()
            }

        },1000)


    }

    override fun onDestroy() {
        // Passing null removes every pending callback and message on this handler, not just one
        // runnable.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private  fun initPager() {
        // ViewPagerAdapter gets supportFragmentManager, so its page fragments belong to this
        // activity's fragment manager.
        findViewById<ViewPager>(R.id.recentPager).setAdapter(ViewPagerAdapter(supportFragmentManager))

        val pager = findViewById<ViewPager>(R.id.recentPager)
        pager?.let { viewpager ->
            viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {


                }

                override fun onPageSelected(position: Int) {
                    // Swipes go through changeFragment too, so the highlighted button follows the
                    // page; position is the pager index, matched against cases 0 to 2.
                    changeFragment(position)
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
        }

    }

    private  fun initclicks() {
        // Buttons map to pages in order: searchesBtn to 0, viewdBtn to 1, contactedBtn to 2.
        findViewById<TextView>(R.id.searchesBtn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                changeFragment(0)
            }

        })

        findViewById<TextView>(R.id.viewdBtn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                changeFragment(1)
            }

        })

        findViewById<TextView>(R.id.contactedBtn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                changeFragment(2)
            }
        })
    }

    private fun  changeFragment(i :Int){
        // An index outside 0 to 2 matches no branch and changes neither colors nor page.
        when (i) {
            0 -> {
                // Resources.getColor(Int) is deprecated from API 23 but still returns the color,
                // ignoring any theme.
                findViewById<TextView>(R.id.searchesBtn).setTextColor(getResources().getColor(R.color.titleTextColorDark))
                findViewById<TextView>(R.id.viewdBtn).setTextColor(getResources().getColor(R.color.colorBlack))
                findViewById<TextView>(R.id.contactedBtn).setTextColor(getResources().getColor(R.color.colorBlack))

                // Each branch sets all three colors rather than only the new one, so whichever
                // button was chosen before goes back to colorBlack.
                findViewById<ViewPager>(R.id.recentPager).setCurrentItem(0)

            }
            1 ->{
                findViewById<TextView>(R.id.searchesBtn).setTextColor(getResources().getColor(R.color.colorBlack))
                findViewById<TextView>(R.id.viewdBtn).setTextColor(getResources().getColor(R.color.titleTextColorDark))
                findViewById<TextView>(R.id.contactedBtn).setTextColor(getResources().getColor(R.color.colorBlack))
                findViewById<ViewPager>(R.id.recentPager).setCurrentItem(1)
            }
            2 ->{
                findViewById<TextView>(R.id.searchesBtn).setTextColor(getResources().getColor(R.color.colorBlack))
                findViewById<TextView>(R.id.viewdBtn).setTextColor(getResources().getColor(R.color.colorBlack))
                findViewById<TextView>(R.id.contactedBtn).setTextColor(getResources().getColor(R.color.titleTextColorDark))
                findViewById<ViewPager>(R.id.recentPager).setCurrentItem(2)
            }
        }
    }
    override fun onResume() {
        super.onResume()

    }

    override fun onError() {


    }

    override fun setPresenter(presenter: BasePresenter<*>) {

    }
}
