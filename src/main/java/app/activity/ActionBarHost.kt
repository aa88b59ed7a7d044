/*
 * Gives fragments several action-bar method names, each a default body that forwards to one
 * ActionBarActivity call.
 */
package app.activity

import com.drabevia.ralvilin.core.presentation.legacy.core.activity.ActionBarActivity

/**
 * The activity's action bar as fragments call it; the other names stand for the acts of
 * [ActionBarActivity].
 */
interface ActionBarHost : ActionBarActivity {
    /** True where the window has a top (status bar) inset the screen must keep clear of. */
    val hasTopInset: Boolean

    /**
     * enableHomeUp, enableUpNavigation and setupHomeButton below all end in the same
     * showBackButton call.
     */
    fun setupActionBar() = updateActionBar()

    fun setTitleRes(titleRes: Int) = setActionBarTitle(titleRes)

    fun enableHomeUp() = showBackButton()

    fun enableUpNavigation() = showBackButton()

    fun setupHomeButton() = showBackButton()
}
