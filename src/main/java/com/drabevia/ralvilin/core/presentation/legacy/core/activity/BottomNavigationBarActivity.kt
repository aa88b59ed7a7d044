/*
 * A contract through which screens show or hide the host's bottom tab bar.
 */
package com.drabevia.ralvilin.core.presentation.legacy.core.activity

/** A host activity with the bottom navigation bar over the app's tabs. */
interface BottomNavigationBarActivity {
    fun showBottomNavigationBar()
    fun hideBottomNavigationBar()
}
