/*
 * Decides whether to start the rewarded unlock dialog and reports whether the request was handled.
 */
package ads3

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun rewardedAdFlow(
    manager: RewardedUnlockManager,
    activity: FragmentActivity,
    messageRes: Int,
    placement: String,
    callback: () -> Unit,
): Boolean {
    // Returns true without showing anything when the activity is gone, an ad is showing or the
    // dialog is open.
    if (!RewardedUnlockManager.isActivityAlive(activity) || manager.isShowingAd) return true
    if (manager.dialog?.isShowing == true) return true
    return if (manager.awaitConnectivity()) {
        withContext(Dispatchers.Main.immediate) {
            unlockDialogCoroutine(
                manager,
                activity,
                messageRes,
                placement,
                callback,
            )
        }
        true
    } else {
        // false is returned only when awaitConnectivity reports no connection.
        false
    }
}
