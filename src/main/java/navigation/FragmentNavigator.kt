package navigation

import androidx.fragment.app.Fragment

/** Shows a screen's fragment over the current one, under a tag, on the back stack. */
interface FragmentNavigator {
    fun showFragment(fragment: Fragment, tag: String)
}
