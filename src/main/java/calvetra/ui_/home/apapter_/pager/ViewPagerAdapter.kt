/*
 * Adapter for a three-page pager; with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on
 * screen is resumed, and the others stop at started.
 */
package calvetra.ui_.home.apapter_.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import calvetra.ui_.home.views.search.fragments.RecentContactedFragment
import calvetra.ui_.home.views.search.fragments.RecentSearchFragment
import calvetra.ui_.home.views.search.fragments.RecentViewedFragment

// The recent pages in tab order: searches, viewed, contacted.
class ViewPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Each call builds a new fragment; any position beyond 1 yields the contacted page.
     */
    override fun getItem(position: Int): Fragment = when (position) {
        0 -> RecentSearchFragment()
        1 -> RecentViewedFragment()
        else -> RecentContactedFragment()
    }

    override fun getCount() = 3
}
