/*
 * Handles screen navigation for one SingleActivity by running fragment transactions into
 * containerId. activity and containerId must be set first, because fragmentManager dereferences
 * activity with !!. addFragment stacks a fragment over the current one. replaceFragment first pops
 * back through an earlier entry with the same tag. BackStackListener reports the top fragment
 * after each pop.
 */
package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import app.background.ReadingFragment
import com.ralvilin.alexander.ralvilin.R

import com.safonov.ralvilin.app.singleactivity.SingleActivity

class Navigator : NavigationFlow, NavigationHost, DebugRecommendationsHost, PremiumNavigator, FragmentNavigator, ScreenNavigator {
    var activity: SingleActivity? = null
    var containerId: Int = 0
    val fragmentManager: FragmentManager
        get() = activity!!.supportFragmentManager

    /**
     * Throws when no fragments are attached; currentFragment returns null instead.
     */
    val topFragment: Fragment
        get() = fragmentManager.fragments[fragmentManager.fragments.size - 1]

    override fun finishActivity() {
        activity?.finish()
    }

    override fun addFragment(
        fragment: Fragment,
        tag: String?
    ) {
        fragmentManager.beginTransaction().apply {
            add(containerId, fragment, tag)
            setReorderingAllowed(true)
            addToBackStack(tag)
        }.commit()
    }

    override fun replaceFragment(
        fragment: Fragment,
        tag: String?
    ) {
        // Pops the entry named by tag and everything above it, so reopening a tagged screen
        // doesn't stack duplicates.
        fragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        fragmentManager.beginTransaction().apply {
            replace(containerId, fragment, tag)
            addToBackStack(tag)
        }.commit()
    }

    override fun currentFragment(): Fragment? = fragmentManager.fragments.lastOrNull()

    /** The practice tab is selected; its listener shows the practice centre. */
    override fun openPracticeCentre() {
        activity?.bottomNavigation?.selectedItemId = R.id.tab_practice
    }

    override fun openPremiumFragment() {
        addFragment(ReadingFragment.create(), "premium")
    }

    class BackStackListener(
        val fragmentManager: FragmentManager,
        val onPopBackStack: ((Fragment) -> Unit)
    ): FragmentManager.OnBackStackChangedListener {

        /**
         * Starts at 0, so the first change is never reported as a pop.
         */
        var lastBackStackSize: Int = 0

        override fun onBackStackChanged() {
            val currentSize = fragmentManager.backStackEntryCount
            // Only a shrinking count is treated as a pop: 3 to 2 reports the last fragment, 2 to 3
            // does not.
            if (lastBackStackSize > currentSize) {
                if (fragmentManager.fragments.isNotEmpty()) {
                    onPopBackStack.invoke(fragmentManager.fragments.last())
                }
            }
            lastBackStackSize = currentSize
        }
    }
}
