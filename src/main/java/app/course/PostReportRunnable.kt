/*
 * Runs once from the pre-draw listener and posts ReportHomeScreenRunnable to the root view's
 * message queue. The report therefore runs on a later main-thread turn rather than inside the draw
 * pass.
 */
package app.course

import android.view.View
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref
import app.training.data.TrainingState

class PostReportRunnable(
    private val anchorView: View,
    private val rootView: View,
    private val lifecycleOwner: LifecycleOwner,
    private val reportedFlag: Ref.BooleanRef,
    private val fragment: HomeFragment,
    private val action: TrainingState,
) : Runnable {
    override fun run() {
        val runnable = ReportHomeScreenRunnable(
            lifecycleOwner = lifecycleOwner,
            reportedFlag = reportedFlag,
            fragment = fragment,
            action = action,
        )
        rootView.post(runnable)
    }
}
