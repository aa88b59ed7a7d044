package app.navigation

import androidx.fragment.app.Fragment

/** Ends the flow: the host activity finishes. */
interface NavigationFlow {
    fun finishActivity()
}

/** What the coordinators are built with: the navigator of the one activity. */
interface NavigationHost

/** Navigator's place among the hosts; callers ask nothing of it by this name. */
interface DebugRecommendationsHost

/** Opens the paywall. */
interface PremiumNavigator {
    fun openPremiumFragment()

    fun openPremium() = openPremiumFragment()
}

/** Shows a screen's fragment in the container, on the back stack under its tag. */
interface FragmentNavigator {
    fun addFragment(fragment: Fragment, tag: String?)

    fun replaceFragment(fragment: Fragment, tag: String?)

    fun showFragment(fragment: Fragment, tag: String?) = addFragment(fragment, tag)
}

/** The coordinators' names for showing a screen, the screen on top, and the practice tab. */
interface ScreenNavigator : FragmentNavigator {
    fun navigateTo(fragment: Fragment, tag: String?) = addFragment(fragment, tag)

    fun show(fragment: Fragment, tag: String?) = addFragment(fragment, tag)

    fun currentFragment(): Fragment?

    fun openPracticeCentre()
}
