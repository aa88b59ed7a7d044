/*
 * Wraps a Binder as a semantics block; each call hands the receiver and binder to
 * BinderHelper.attach.
 */
package app.ui4

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class ItemBinder(val binder: Binder) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        BinderHelper.attach(p1, binder)
    }
}
