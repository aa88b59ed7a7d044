/*
 * A callable bound to a View. Selector 0 forwards a Double argument, together with the view, to
 * mt_2.a. Any other selector finds the nearest z3.d0_2 ancestor and adjusts its window through an
 * insets controller, then returns a new EmptyDisposable2.
 */
package app.dispatch

import android.view.View

import app.reader.EmptyDisposable2

import yads.mt_2

/**
 * Indexed View-scoped dispatcher.
 */
class ViewDispatchFunction(
    val view: View,
    val selector: Int
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        return when (selector) {
            0 -> {
                val d = o as Double
                mt_2.a(view, d)
            }
            else -> {
                o as j1.p0_2
                // The walk stops at the first matching ancestor. If there is no match, or no
                // window, the window calls are skipped, but a disposable is still returned.
                var parent = view.getParent()
                var window: z3.d0_2? = null
                while (parent != null) {
                    if (parent is z3.d0_2) { window = parent; break }
                    parent = parent.getParent()
                }
                window?.getWindow_2()?.let { w ->
                    wd.n1_2.Q(w, false)
                    val insetsController = f5.o2_2(w, w.getDecorView())
                    insetsController.b()
                    insetsController.a(519)
                }
                EmptyDisposable2()
            }
        }
    }
}
