/*
 * Lifecycle observer bound to one unlock dialog; on destroy it dismisses the dialog and clears the
 * manager's reference.
 */
package ads3

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Closes the unlock dialog when its activity is destroyed, so the dialog does not leak.
 */
class UnlockLifecycleObserver(
    private val manager: RewardedUnlockManager,
    private val dialog: AlertDialog,
) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        dialog.dismiss()
        // Uses the same identity guard as DialogDismissListener, so only this dialog's reference
        // is dropped.
        if (manager.dialog === dialog) manager.dialog = null
    }
}
