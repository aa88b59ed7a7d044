/*
 * A contract through which screens drive their host's action bar; SingleActivity implements it on
 * the support action bar.
 */
package com.drabevia.ralvilin.core.presentation.legacy.core.activity

/** A host activity whose action bar the screens set up. */
interface ActionBarActivity {
    fun setActionBarTitle(titleRes: Int)
    fun setActionBarTitle(title: String?)
    fun showActionBar()
    fun hideActionBar()
    fun showBackButton()
    /** Shows the action bar again, with the back button where the back stack has a screen to go back to. */
    fun updateActionBar()
}
