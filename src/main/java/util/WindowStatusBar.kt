/*
 * Sets a window's status bar icon appearance through the compat insets controller of its decor
 * view.
 */
package util

import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat

/** Dark status bar icons over a light theme, light icons otherwise. */
fun Window.setLightStatusBar(isLightTheme: Boolean) {
    WindowInsetsControllerCompat(this, decorView).isAppearanceLightStatusBars = isLightTheme
}
