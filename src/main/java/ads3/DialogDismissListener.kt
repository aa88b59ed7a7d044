/*
 * Works with UnlockLifecycleObserver. On dismissal it detaches that observer from the activity's
 * lifecycle and clears the manager's dialog reference.
 */
package ads3

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity

/**
 * When the unlock dialog closes, stops watching the activity for it and forgets it.
 */
class DialogDismissListener(
    private val activity: FragmentActivity,
    private val observer: UnlockLifecycleObserver,
    private val manager: RewardedUnlockManager,
    private val dialog: AlertDialog,
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface) {
        activity.lifecycle.removeObserver(observer)
        // The identity check keeps a newer dialog already stored in the manager from being
        // cleared.
        if (manager.dialog === dialog) manager.dialog = null
    }
}
