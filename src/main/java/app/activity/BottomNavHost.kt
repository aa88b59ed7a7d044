/*
 * Bottom-bar counterpart of ActionBarHost. Its default methods map fragment-facing names onto the
 * show and hide calls of BottomNavigationBarActivity.
 */
package app.activity

import com.drabevia.ralvilin.core.presentation.legacy.core.activity.BottomNavigationBarActivity

/**
 * The activity's bottom navigation bar as fragments call it; the other names stand for the acts
 * of [BottomNavigationBarActivity].
 */
interface BottomNavHost : BottomNavigationBarActivity {
    /** True where the window has a bottom (navigation bar) inset the screen must keep clear of. */
    val hasBottomInset: Boolean

    /**
     * This is the only member here without a default body, so every implementer must supply it.
     */
    fun showActionBar()

    /** A screen below the tab level opened: the tab bar goes. */
    fun onChildScreenOpened() = hideBottomNavigationBar()

    /**
     * Passing true hides the bar and false shows it; the other setup names always show it.
     */
    fun hideNavBar(hide: Boolean) = if (hide) hideBottomNavigationBar() else showBottomNavigationBar()

    fun showBottomNav() = showBottomNavigationBar()

    fun setupBottomNavigation() = showBottomNavigationBar()

    fun setupBottomNavigationBar() = showBottomNavigationBar()
}
