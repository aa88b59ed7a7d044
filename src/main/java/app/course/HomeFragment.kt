/*
 * Hosts the Compose home screen and reports one home-screen analytics event per created view.
 * onCreateView sets up the hosting activity's action bar and bottom navigation, then renders
 * HomeScreen from the view model's uiState, with its callbacks wired to view model methods.
 * onViewCreated waits for the first course session state and passes it to PostReportRunnable
 * through a one-shot pre-draw listener; that runnable later posts ReportHomeScreenRunnable, which
 * does the reporting. tryConsumePendingAction moves a pending action into the promo dialog state.
 */
package app.course

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import analytics.ScreenTracker
import com.ralvilin.alexander.ralvilin.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import storage.Dao
import ads3.RewardedUnlockManager
import com.drabevia.ralvilin.core.presentation.legacy.core.activity.ActionBarActivity
import com.drabevia.ralvilin.core.presentation.legacy.core.activity.BottomNavigationBarActivity
import kotlin.jvm.internal.Ref

class HomeFragment : Fragment() {
    companion object

    val viewModel by viewModel<CourseViewModel>()
    val analytics by inject<ScreenTracker>()
    val exerciseRepository by inject<Dao>()
    val progressRepository by inject<RewardedUnlockManager>()

    // Moves the pending action into the promo dialog state once the given action succeeds
    fun tryConsumePendingAction(action: () -> Boolean): Boolean {
        // With nothing pending this returns false without invoking action. A false result from
        // action also leaves the pending value in place, so a later call can try again.
        val pendingAction = viewModel.pendingActionUiState.value ?: return false
        if (!action()) return false

        // The pending value is cleared before the dialog state is updated, so a second call
        // returns false instead of moving the same action again.
        viewModel.pendingActionUiState.value = null
        viewModel.uiState.update {
            it.copy(promoDialogUiState = pendingAction)
        }
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // These casts throw if the hosting activity is not both an ActionBarActivity and a
        // BottomNavigationBarActivity.
        with(activity as ActionBarActivity) {
            setActionBarTitle(R.string.app_name)
            showActionBar()
            updateActionBar()
            (activity as BottomNavigationBarActivity).showBottomNavigationBar()
        }
        return ComposeView(requireContext()).apply {
            setContent {
                HomeScreen(
                    onCourseClick = viewModel::onOpenCourse,
                    onGetPremiumClick = viewModel::onGetPremiumClick,
                    onPromoDialogDismiss = viewModel::onPromoDialogDismiss,
                    onProPromoDialogDismiss = viewModel::onProPromoDialogDismiss,
                    state = viewModel.uiState
                )
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val lifecycleOwner = viewLifecycleOwner
        // Each onViewCreated call creates a new flag, and the runnables share it, so the event is
        // reported at most once for this view.
        val reportedFlag = Ref.BooleanRef()

        // The rewarded-workout offer (RewardedUnlockManager.consumeOfferState, PremiumOfferSource,
        // UnlockWorkoutAction, HomeActionsHost, ResumeStageCoroutine) is not in the build: the
        // ads part's RewardedUnlockManager has no offer state, so nothing is consumed on resume.

        lifecycleOwner.lifecycleScope.launch {
            val courseSessionState = viewModel.courseSessionState.first()
            // The listener fires once, just before the view's next draw, and then removes itself.
            OneShotPreDrawListener.add(
                view,
                PostReportRunnable(
                    anchorView = view,
                    rootView = view,
                    lifecycleOwner = lifecycleOwner,
                    reportedFlag = reportedFlag,
                    fragment = this@HomeFragment,
                    action = courseSessionState,
                ),
            )
        }
    }
}
