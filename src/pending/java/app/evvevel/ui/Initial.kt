/*
 * Data-free ScreenState singleton; being a plain object rather than a data object, it keeps the
 * default toString.
 */
package app.evvevel.ui

object Initial : ScreenState()
