/*
 * Holds the settings a reader host screen uses to draw its toolbar and navigation.
 */
package app.reader

data class ReaderHostChromeState(
    val destination: ReaderDestination,
    val title: String?,
    val showToolbar: Boolean,
    val showBackButton: Boolean,
    val showBottomNavigation: Boolean,
)
