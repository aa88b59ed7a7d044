package app.progress

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.viewModelScope
import app.chart3.ChartPeriod
import app.profile.AddScoreClick
import app.profile.BackupClick
import app.profile.ChartNextPeriod
import app.profile.ChartPrevPeriod
import app.profile.ClearClick
import app.profile.ClearDismissed
import app.profile.FeedbackClick
import app.profile.PrivacyClick
import app.profile.ProfileAction
import app.profile.ProfileState
import app.profile.SettingClick
import app.profile.ShareClick
import app.profile.ShowFeedback
import app.profile.ShowIsCleared
import app.profile.ShowPrivacyPolicy
import app.profile.ShowShareDialog
import app.profile.WarningClick
import app.profile.WarningDismissed
import app.settings.holders.SettingsReader
import com.ralvilin.alexander.ralvilin.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import routing.SettingsRouter
import time.TimeRange
import ui.events.EventViewModel
import java.text.DateFormat
import java.util.Date

/**
 * The profile tab: level, the chart of training time over a week, month or year, and the menu
 * (settings, share, feedback, privacy policy, clearing data).
 */
class ProfileViewModel(
    val settingsReader: SettingsReader,
    private val router: SettingsRouter,
) : EventViewModel() {

    val period = StatsPeriod(weekPeriod())

    internal val stateFlow = MutableStateFlow(
        ProfileState(
            trainingResultsData = null,
            chartPeriod = period.chartPeriod,
            periodText = null,
            isWeekStartsOnMonday = settingsReader.readSettings().isWeekStartOnMonday,
            isPremium = false,
            currentLevel = 1,
            isLoading = true,
            isClearDialogShowing = false,
            isWarningDialogShowing = false,
            isClearingProgressDialogShowing = false,
            isReadingAssessmentAvailable = false,
            isDebugMode = false,
        )
    )

    init {
        viewModelScope.launch {
            StatsRefresher(this@ProfileViewModel).refreshAll()
            stateFlow.update { it.copy(isLoading = false) }
        }
    }

    /** The week chart follows the week-start setting. */
    private fun weekPeriod() =
        if (settingsReader.readSettings().isWeekStartOnMonday) ChartPeriod.WEEK_FROM_MONDAY else ChartPeriod.WEEK_FROM_SUNDAY

    fun onIntent(action: ProfileAction) {
        when (action) {
            is ProfileAction.SelectPeriodFilter -> viewModelScope.launch { PeriodStatsLoader(action, this@ProfileViewModel).load() }
            ChartNextPeriod -> viewModelScope.launch { period.next(); StatsRefresher(this@ProfileViewModel).refresh() }
            ChartPrevPeriod -> viewModelScope.launch { period.previous(); StatsRefresher(this@ProfileViewModel).refresh() }
            SettingClick -> router.showSettings()
            ShareClick -> emit(ShowShareDialog)
            FeedbackClick -> emit(ShowFeedback)
            PrivacyClick -> emit(ShowPrivacyPolicy)
            ClearClick -> stateFlow.update { it.copy(isClearDialogShowing = true) }
            ClearDismissed -> stateFlow.update { it.copy(isClearDialogShowing = false) }
            WarningClick -> stateFlow.update { it.copy(isWarningDialogShowing = true) }
            WarningDismissed -> stateFlow.update { it.copy(isWarningDialogShowing = false) }
            // Clearing, backup and the debug score need the data part's repositories (not in the build yet).
            is ProfileAction.ClearConfirmed, BackupClick, AddScoreClick -> stateFlow.update { it.copy(isClearDialogShowing = false) }
        }
    }

    /** Training minutes per bar of the current period. */
    suspend fun loadStats(): List<Int>? {
        val values = IntArray(period.buckets())
        results(period.start, period.end()).forEach { result ->
            val bucket = period.bucketOf(result.startMillis)
            if (bucket in values.indices) values[bucket] += ((result.endMillis - result.startMillis) / 60_000L).toInt()
        }
        return values.toList()
    }

    /** The drills' saved results in [start, end); the data part's training repository is not in the build yet. */
    private suspend fun results(start: Long, end: Long): List<TimeRange> = emptyList()

    fun periodTitle(): String {
        val format = DateFormat.getDateInstance(DateFormat.MEDIUM)
        return format.format(Date(period.start)) + " – " + format.format(Date(period.end() - 1))
    }

    suspend fun handleEffects(context: Context, scope: CoroutineScope, snackbarHostState: SnackbarHostState) {
        events.collect { effect ->
            when (effect) {
                ShowShareDialog -> context.startActivity(Intent.createChooser(
                    Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, context.getString(R.string.profile_share_text)), null
                ))
                ShowFeedback -> context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(R.string.profile_feedback_email))))
                ShowPrivacyPolicy -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.profile_privacy_policy_url))))
                ShowIsCleared -> scope.launch { snackbarHostState.showSnackbar(context.getString(R.string.profile_data_cleared)) }
            }
        }
    }
}
