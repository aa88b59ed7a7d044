/*
 * Keeps the profile tab's state in stateFlow, which starts with placeholders and is filled in by
 * three coroutines started in init: the statistics, the premium flag and the level. onIntent
 * routes each user action to one of four things: a flag change that opens or closes a dialog, a
 * router call, a one-shot event sent through emit, or a coroutine. handleEffects turns those
 * events into activities and snackbars, so it must be collected for share, feedback, privacy and
 * the cleared message to have any effect. Chart bars come from loadStats, which sums the
 * ScoreResult scores of the current period into buckets.
 */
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
import app.model.base.UnlockPreferences
import app.settings.holders.SettingsReader
import com.aldario.ralvilin.assessment.data.ReadingAssessmentRoomDatabase
import com.aldario.ralvilin.reader.data.database.ReaderDatabase
import storage.Dao
import usecase.SaveReadingAssessmentUseCase
import com.ralvilin.alexander.ralvilin.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.repository.AppRepository
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import routing.SettingsRouter
import androidx.sqlite.db.SimpleSQLiteQuery
import com.drabevia.ralvilin.training.data.datasource.room.RoomTrainingDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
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
    private val database: RoomTrainingDatabase,
    private val premiumRepository: AppRepository,
    private val level: StateFlow<Int>,
    // What Clear data clears: the exercise results, the books, the materials' unlock stores and
    // the reading assessment results.
    internal val cacheRepo: Dao,
    internal val readerRepository: ReaderDatabase,
    internal val unlockRepo: UnlockPreferences,
    internal val additionalUnlockRepo: UnlockPreferences,
    internal val assessmentRepo: ReadingAssessmentRoomDatabase,
    isReadingAssessmentAvailableUseCase: SaveReadingAssessmentUseCase,
) : EventViewModel() {

    /**
     * The week start is read from the settings once, at construction; a later change to the
     * setting does not alter this period.
     */
    val period = StatsPeriod(weekPeriod())

    /**
     * Level 1, not premium and no data stand in until init's coroutines replace them.
     * isReadingAssessmentAvailable is computed once, by invoking the use case here.
     */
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
            isReadingAssessmentAvailable = isReadingAssessmentAvailableUseCase(),
            isDebugMode = false,
        )
    )

    init {
        // isLoading turns false only after refreshAll returns, so the loading state covers the
        // whole first load.
        viewModelScope.launch {
            StatsRefresher(this@ProfileViewModel).refreshAll()
            stateFlow.update { it.copy(isLoading = false) }
        }
        // Every premiumState emission re-reads isPremium() instead of using the emitted value.
        viewModelScope.launch { premiumRepository.premiumState.collect { stateFlow.update { it.copy(isPremium = premiumRepository.isPremium()) } } }
        // The three launches are independent, so the level and premium flag can arrive before the
        // statistics do.
        viewModelScope.launch { level.collect { level -> stateFlow.update { it.copy(currentLevel = level) } } }
    }

    /** The week chart follows the week-start setting. */
    private fun weekPeriod() =
        if (settingsReader.readSettings().isWeekStartOnMonday) ChartPeriod.WEEK_FROM_MONDAY else ChartPeriod.WEEK_FROM_SUNDAY

    fun onIntent(action: ProfileAction) {
        when (action) {
            is ProfileAction.SelectPeriodFilter -> viewModelScope.launch { PeriodStatsLoader(action, this@ProfileViewModel).load() }
            // The period moves before refresh runs, so the refresh reads the new range.
            ChartNextPeriod -> viewModelScope.launch { period.next(); StatsRefresher(this@ProfileViewModel).refresh() }
            ChartPrevPeriod -> viewModelScope.launch { period.previous(); StatsRefresher(this@ProfileViewModel).refresh() }
            SettingClick -> router.showSettings()
            ShareClick -> emit(ShowShareDialog)
            FeedbackClick -> emit(ShowFeedback)
            PrivacyClick -> emit(ShowPrivacyPolicy)
            // The dialog intents only flip flags; ProfileScreen sends ClearDismissed and then
            // WarningClick to pass from the first dialog to the warning.
            ClearClick -> stateFlow.update { it.copy(isClearDialogShowing = true) }
            ClearDismissed -> stateFlow.update { it.copy(isClearDialogShowing = false) }
            WarningClick -> stateFlow.update { it.copy(isWarningDialogShowing = true) }
            WarningDismissed -> stateFlow.update { it.copy(isWarningDialogShowing = false) }
            BackupClick -> router.showBackup()
            is ProfileAction.ClearConfirmed -> viewModelScope.launch { ProgressResetJob(this@ProfileViewModel, action).run() }
            // The debug score adds nothing: it only closes the dialog.
            AddScoreClick -> stateFlow.update { it.copy(isClearDialogShowing = false) }
        }
    }

    /** The score the drills' saved results earned, per bar of the current period. */
    suspend fun loadStats(): List<Int>? {
        // Starting from zeros means a bar with no results reads 0.
        val values = IntArray(period.buckets())
        scores(period.start, period.end()).forEach { (time, score) ->
            val bucket = period.bucketOf(time)
            // Results whose bucket falls outside the array are dropped. For example, with 7
            // buckets, scores of 5 and 3 that both land in bucket 2 make values[2] = 8.
            if (bucket in values.indices) values[bucket] += score
        }
        return values.toList()
    }

    /** (time, score) of every saved exercise result in [start, end). */
    private suspend fun scores(start: Long, end: Long): List<Pair<Long, Int>> = withContext(Dispatchers.IO) {
        // The query runs on the IO dispatcher with start inclusive and end exclusive. moveToNext
        // positions each row before it is read, and use closes the cursor afterwards.
        database.query(SimpleSQLiteQuery("SELECT timeInMillis, score FROM ScoreResult WHERE timeInMillis >= ? AND timeInMillis < ?", arrayOf(start, end)))
            .use { cursor -> List(cursor.count) { cursor.moveToNext(); cursor.getLong(0) to cursor.getInt(1) } }
    }

    fun periodTitle(): String {
        val format = DateFormat.getDateInstance(DateFormat.MEDIUM)
        // The exclusive end minus 1 ms falls on the period's last day. For example, Monday 00:00
        // to the next Monday 00:00 is shown as ending on Sunday.
        return format.format(Date(period.start)) + " – " + format.format(Date(period.end() - 1))
    }

    suspend fun handleEffects(context: Context, scope: CoroutineScope, snackbarHostState: SnackbarHostState) {
        // This suspends for as long as the caller's coroutine lives, and it handles each event
        // once, as it arrives.
        events.collect { effect ->
            when (effect) {
                // The share text goes through a chooser with no title.
                ShowShareDialog -> context.startActivity(Intent.createChooser(
                    Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, context.getString(R.string.profile_share_text)), null
                ))
                ShowFeedback -> context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(R.string.profile_feedback_email))))
                ShowPrivacyPolicy -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.profile_privacy_policy_url))))
                // The snackbar is launched in the given scope, so its suspension does not hold up
                // the events that follow.
                ShowIsCleared -> scope.launch { snackbarHostState.showSnackbar(context.getString(R.string.profile_data_cleared)) }
            }
        }
    }
}
