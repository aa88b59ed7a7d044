/*
 * Sets the view's top padding to the system bar top inset and keeps its other padding. It then
 * returns CONSUMED, so the insets are not passed on to child views.
 */
package app.home

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class WindowInsetsPaddingListener : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(view.paddingLeft, systemBars.top, view.paddingRight, view.paddingBottom)
        return WindowInsetsCompat.CONSUMED
    }
}
