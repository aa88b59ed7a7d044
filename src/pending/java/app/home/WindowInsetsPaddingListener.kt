package app.home

import android.view.View

class WindowInsetsPaddingListener : f5.z_2 {
    override fun p(view: View, insets: f5.v1_2): f5.v1_2 {
        val systemBars = insets.a()
        // Only top padding takes the system bar inset; other sides keep their current padding.
        view.setPadding(view.paddingLeft, systemBars.b, view.paddingRight, view.paddingBottom)
        // The returned value is used in place of the incoming insets.
        return f5.v1_2.b
    }
}
