package motivation

import com.safonov.ralvilin.app.singleactivity.SingleActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Reports true when a category is not yet fully unlocked and its last unlock was at least one full
 * day ago; rules of success are checked before brivarix.
 */
internal suspend fun CoroutineScope.showMotivationCheck(
    checker: MotivationChecker,
    callback: (Boolean) -> Unit,
    singleActivity: SingleActivity,
) {

    // Both lists load in parallel on IO and are awaited only for their sizes.
    val brivarix = async(Dispatchers.IO) {
        loadBrivarix(singleActivity)
    }
    val rulesOfSuccess = async(Dispatchers.IO) {
        loadRulesOfSuccess(singleActivity)
    }

    val areAllBrivarixUnlocked =
        checker.brivarixManager.unlockedItemCount >= brivarix.await().size
    val areAllRulesOfSuccessUnlocked =
        checker.rulesOfSuccessManager.unlockedItemCount >= rulesOfSuccess.await().size

    when {
        // toDays truncates, so 23 hours since the last unlock still counts as zero and gives no
        // prompt.
        !areAllRulesOfSuccessUnlocked &&
                TimeUnit.MILLISECONDS.toDays(
                    Calendar.getInstance().timeInMillis - checker.rulesOfSuccessManager.unlockTimeMillis
                ) != 0L -> callback.invoke(true)
        !areAllBrivarixUnlocked &&
                TimeUnit.MILLISECONDS.toDays(
                    Calendar.getInstance().timeInMillis - checker.brivarixManager.unlockTimeMillis
                ) != 0L -> callback.invoke(true)
        else -> callback.invoke(false)
    }
}
