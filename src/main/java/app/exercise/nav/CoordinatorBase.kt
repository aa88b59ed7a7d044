/*
 * Derives the history from the current fragment's parent FragmentManager instead of keeping its
 * own list, so every query reads the live back stack. The push, pop and clear calls change that
 * back stack and then call onHistoryChanged so subclasses can react. The host must be a
 * ScreenNavigator, or reading fragmentManager throws ClassCastException.
 */
package app.exercise.nav

import androidx.fragment.app.FragmentManager
import app.navigation.NavigationHost
import app.navigation.ScreenNavigator

/**
 * Base of the coordinators. The history of screen names is the fragment back stack: the tab's
 * own screen at the bottom, then every screen shown through the navigator under its name.
 */
abstract class CoordinatorBase(private val host: NavigationHost) : SessionRecorder {

    /** The screens in the history, oldest first; tags are the same names. */
    inner class BackStack {
        val screens: List<String>
            get() {
                val fm = fragmentManager ?: return emptyList()
                // The root tag is captured only while the back stack is empty and kept afterwards;
                // with root R and entries course_exercise and course_exercise_result, screens is
                // [R, course_exercise, course_exercise_result].
                if (fm.backStackEntryCount == 0) rootScreen = fm.fragments.lastOrNull()?.tag
                return listOfNotNull(rootScreen) +
                    (0 until fm.backStackEntryCount).mapNotNull { fm.getBackStackEntryAt(it).name }
            }
        val tags: List<String> get() = screens
    }

    val backStack = BackStack()

    private var rootScreen: String? = null

    private val fragmentManager: FragmentManager?
        get() = (host as ScreenNavigator).currentFragment()?.parentFragmentManager

    val currentScreen: String? get() = backStack.screens.lastOrNull()

    abstract fun openPremium()

    open fun onHistoryChanged() {}

    fun hasInHistory(screen: String): Boolean = backStack.screens.contains(screen)

    /** [screen] is about to be shown; the navigator puts it on the back stack under that name. */
    fun push(screen: String) {
        // Runs pending transactions so the history is current before the navigator adds the new
        // entry; push itself adds nothing.
        fragmentManager?.executePendingTransactions()
        onHistoryChanged()
    }

    fun beforeNavigation(screen: String) = push(screen)

    /** Back to the newest [screen], which stays shown. */
    fun popTo(screen: String) {
        // If no entry has that name, nothing is popped.
        fragmentManager?.popBackStackImmediate(screen, 0)
        onHistoryChanged()
    }

    /** Back to below the newest [screen]. */
    fun popBackStack(screen: String) {
        fragmentManager?.popBackStackImmediate(screen, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        onHistoryChanged()
    }

    fun goBack() {
        fragmentManager?.popBackStackImmediate()
        onHistoryChanged()
    }

    /** Back to the tab's own screen. */
    fun clearHistory() {
        val fm = fragmentManager ?: return
        if (fm.backStackEntryCount > 0) {
            // Popping the first entry inclusively empties the back stack, leaving only the root
            // screen.
            fm.popBackStackImmediate(fm.getBackStackEntryAt(0).id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        onHistoryChanged()
    }

    /** Leaves the coordinator's screens for the tab's own. */
    fun close() = clearHistory()

    override fun onComplete() = close()
}
