/*
 * Builds the Compose screens for reminder settings. ReminderScreen collects the ProfileViewModel
 * state and the host's query state, then passes both through ReminderScreenBody to
 * ReminderSettingsContent. That function derives display values and hands everything to
 * SettingsContent. While the state flags the time picker as showing, a dialog made of
 * TimePickerContent and TimePickerBody opens on the stored hour and minute. Cancel sends a
 * dismissal event to the view model, and OK passes the picked time to onReminderTimeSet. Small
 * helpers unwrap a Context to its activity and map theme strings and enum values to ThemeMode
 * values and labels.
 */
package app.reminder

import android.content.Context
import android.content.ContextWrapper
import android.text.format.DateFormat
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.unit.dp
import app.profile3.ProfileViewModel
import app.reminder2.ReminderHost
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import app.theme.ColorTokens
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerState
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import com.ralvilin.alexander.ralvilin.R
import profile.OnTimePickerDialogDismissed
import profile.ProfileEvent
import profile.ProfileSettingsState
import profile.ThemeMode
import java.util.Calendar

@Composable
fun ReminderSettingsContent(
    modifier: Modifier = Modifier,
    state: ProfileSettingsState,
    reminderEnabled: Boolean,
    onReminderChanged: (Boolean) -> Unit,
    headerText: String? = null,
    onHeaderClick: () -> Unit = {},
    onBack: (() -> Unit)? = null,
    onIntentHandle: (ProfileEvent) -> Unit
) {
    val context = LocalContext.current
    // The two arrays are parallel, so the code at index i is named by languageNames[i]; an unknown
    // code gives indexOf -1, and getOrNull(-1) returns null.
    val languageCodes = stringArrayResource(id = R.array.settings_language_codes)
    val languageNames = stringArrayResource(id = R.array.settings_language_names)
    val languageCode = state.currentLanguage
    // Falls back to the "system language" label when the stored code is not in the list.
    val currentLanguageName =
        languageNames.getOrNull(languageCodes.indexOf(languageCode)) ?: stringResource(
            R.string.settings_language_system_language)

    // Only the hour and minute come from the state, while the date and seconds stay at the current
    // moment; reminderHour 7 and reminderMinute 30 give today at 07:30. The Calendar is rebuilt on
    // every recomposition.
    val timeCalendar = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, state.reminderHour)
        set(Calendar.MINUTE, state.reminderMinute)
    }
    val timeDisplay = timeCalendar.time

    Surface(
        modifier = modifier,
        color = ColorTokens.shapes.current.background
    ) {
        SettingsContent(
            state,
            onIntentHandle,
            reminderEnabled,
            onReminderChanged,
            headerText,
            onHeaderClick,
            context,
            timeDisplay,
            onBack,
            currentLanguageName
        )
    }
}

@Composable
fun ReminderScreen(
    modifier: Modifier,
    viewModel: ProfileViewModel,
    host: ReminderHost,
    onBack: (() -> Unit)?
) {
    val state by viewModel.state.collectAsState()
    // The host must really be a SingleActivity, or this cast throws ClassCastException.
    val queryState by (host as SingleActivity).queryStateFlow.collectAsState()

    Scaffold(
        modifier = modifier,
        containerColor = ColorTokens.shapes.current.background,
        contentWindowInsets = WindowInsets(0)
    ) { innerPadding ->
        ReminderScreenBody(innerPadding, host, viewModel, onBack, state, queryState)
    }
    // The dialog is drawn outside the Scaffold and stays up as long as isTimePickerDialogShowing
    // is true. onConfirm sends no dismissal event here, so closing the dialog after OK is left to
    // onReminderTimeSet.
    if (state.isTimePickerDialogShowing) {
        TimePickerDialog(
            onDismiss = { viewModel.handleIntent(OnTimePickerDialogDismissed) },
            onConfirm = { h, m ->
                viewModel.onReminderTimeSet(host, h, m)
            },
            hour = state.reminderHour,
            minute = state.reminderMinute
        )
    }
}

@Composable
fun TimePickerDialog(
    onDismiss: () -> Unit,
    onConfirm: (Int, Int) -> Unit,
    hour: Int,
    minute: Int
) {
    // Back presses and taps outside the dialog take the same onDismiss path as the Cancel button.
    Dialog(onDismissRequest = { onDismiss() }) {
        TimePickerContent(
            modifier = Modifier,
            onDismiss = onDismiss,
            onConfirm = onConfirm,
            hour = hour,
            minute = minute
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimePickerContent(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    onConfirm: (Int, Int) -> Unit,
    hour: Int,
    minute: Int
) {
    val context = LocalContext.current
    // The picker follows the system's 12- or 24-hour setting. rememberTimePickerState keeps its
    // initial values across recompositions, so a later change to hour or minute does not reset the
    // picker while it stays on screen.
    val is24HourFormat = DateFormat.is24HourFormat(context.findActivity())
    val timePickerState = rememberTimePickerState(
        initialHour = hour,
        initialMinute = minute,
        is24Hour = is24HourFormat
    )

    Surface(
        modifier = modifier,
        color = ColorTokens.shapes.current.surface
    ) {
        TimePickerBody(timePickerState, onConfirm, onDismiss)
    }
}

/**
 * Both the toggle and the permission header go through host.onReminderChanged, and tapping the
 * header always asks for true.
 */
@Composable
fun ReminderScreenBody(
    innerPadding: PaddingValues,
    host: ReminderHost,
    viewModel: ProfileViewModel,
    onBack: (() -> Unit)?,
    state: ProfileSettingsState,
    queryState: app.reminder2.ReminderSettingsState
) {
    // The notification-permission header shows only while the system still blocks notifications.
    ReminderSettingsContent(
        modifier = Modifier.padding(innerPadding),
        state = state,
        reminderEnabled = queryState.isEnabled,
        onReminderChanged = { host.onReminderChanged(it) },
        headerText = if (queryState.requiresPermission) stringResource(R.string.settings_reminder_permission) else null,
        onHeaderClick = { host.onReminderChanged(true) },
        onBack = onBack,
        onIntentHandle = viewModel::handleIntent
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimePickerBody(timePickerState: TimePickerState, onConfirm: (Int, Int) -> Unit, onDismiss: () -> Unit) {
    Column(modifier = Modifier.padding(16.dp)) {
        TimePicker(state = timePickerState)
        Row(modifier = Modifier.align(androidx.compose.ui.Alignment.End)) {
            TextButton(onClick = onDismiss) { Text(text = stringResource(android.R.string.cancel)) }
            // The hour and minute are read from the picker state at click time, and hour is in
            // 0–23 even when the picker shows a 12-hour clock.
            TextButton(onClick = { onConfirm(timePickerState.hour, timePickerState.minute) }) {
                Text(text = stringResource(android.R.string.ok))
            }
        }
    }
}

// Unwraps context wrappers until an AppCompatActivity is found.
fun Context.findActivity(): AppCompatActivity? {
    // Each pass steps one layer down through baseContext. For example, a ContextThemeWrapper
    // around an activity yields that activity on the second pass. The loop ends with null once the
    // base context is no longer a ContextWrapper.
    var ctx = this
    while (ctx is ContextWrapper) {
        if (ctx is AppCompatActivity) return ctx
        ctx = ctx.baseContext
    }
    return null
}

/**
 * Matching is exact and case-sensitive, so "Dark", null or any unknown string falls through to
 * SYSTEM_DEFAULT, the same as "default".
 */
fun parseThemeMode(value: String?): ThemeMode {
    if (value == "light") return ThemeMode.LIGHT
    if (value == "dark") return ThemeMode.DARK
    if (value == "default" ||
        value == "system default") return ThemeMode.SYSTEM_DEFAULT
    return ThemeMode.SYSTEM_DEFAULT
}

@Composable
fun ThemeMode.themeLabel(): String {
    // The label is picked by enum ordinal, so the array must list themes in the order ThemeMode
    // declares them; an array shorter than the enum throws an index error.
    val themeNames = stringArrayResource(id = R.array.settings_theme_array)
    return themeNames[ordinal]
}
