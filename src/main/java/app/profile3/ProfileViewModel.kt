/*
 * Holds the profile screen's state in one MutableStateFlow, seeded once from stored settings at
 * construction. UI-only events such as expanding the theme list or showing the time picker update
 * that flow directly in handleIntent. Events that change stored settings start a coroutine on the
 * IO dispatcher, which writes SharedPreferences and then switches to Main to update the state. The
 * theme, toggle and save helpers are extension functions that share this state and the injected
 * holders.
 */
package app.profile3

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.reminder2.ReminderHost
import app.settings.holders.SettingsHolderA as ChangeFirstDayOfWeekUseCase
import app.settings.holders.SettingsHolderB as ChangeIgnoreLevelUseCase
import app.settings.holders.SettingsHolderC as ChangeIgnorePremiumUseCase
import app.settings.holders.SettingsHolderD as ChangeThemeUseCase
import app.settings3.ReadingPreferences
import app.settings.holders.SettingsReader
import ui.events.EventViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import profile.OnIgnoreLevelClick
import profile.OnIgnorePremiumClick
import profile.OnLanguageClick
import profile.OnReminderTimeClick
import profile.OnThemeClick
import profile.OnTimePickerDialogDismissed
import profile.OnWeekStartsOnMondayClick
import profile.ProfileEvent
import profile.ProfileSettingsState

// Settings flipped by toggleSetting
internal const val typeIgnoreLevel = 0
/**
 * These values select the branch in toggleSetting and toggleSettingCompletion; any value other
 * than 0 or 1 is treated as the week-start setting.
 */
internal const val typeIgnorePremium = 1
internal const val typeWeekStartsOnMonday = 2

class ProfileViewModel(
    private val onClose: (() -> Unit)?,
    internal val getCurrentSettingsDataUseCase: SettingsReader,
    internal val changeFirstDayOfWeekUseCase: ChangeFirstDayOfWeekUseCase,
    internal val changeIgnoreLevelUseCase: ChangeIgnoreLevelUseCase,
    internal val changeIgnorePremiumUseCase: ChangeIgnorePremiumUseCase,
    internal val changeThemeUseCase: ChangeThemeUseCase,
    debugMode: Boolean,
) : EventViewModel() {

    /**
     * The stored settings are read once here and logged; later changes reach the state only
     * through events or the fragment's onResume.
     */
    val state = MutableStateFlow(
        getCurrentSettingsDataUseCase.readSettings().run {
            ProfileSettingsState(
                themeType = theme,
                isThemeTypeExpanded = false,
                reminderHour = reminderHoursOfDay,
                reminderMinute = reminderMinutes,
                isWeekStartsOnMonday = isWeekStartOnMonday,
                currentLanguage = languageCode,
                isIgnoreLevel = isIgnoreLevelingMode,
                isIgnorePremium = isIgnorePremiumMode,
                isTimePickerDialogShowing = false,
                isDebugMode = debugMode
            )
        }.also { Log.i("profile", it.toString()) }
    )

    /**
     * Events that only affect the UI update the state synchronously on the caller's thread, while
     * those that persist data run on IO.
     */
    fun handleIntent(intent: ProfileEvent) {
        when (intent) {
            OnThemeClick -> state.update { it.copy(isThemeTypeExpanded = !it.isThemeTypeExpanded) }
            is ProfileEvent.OnThemeSelected -> viewModelScope.launch(Dispatchers.IO) { save(intent) }
            OnReminderTimeClick -> state.update { it.copy(isTimePickerDialogShowing = true) }
            is ProfileEvent.OnReminderDataChanged -> state.update {
                it.copy(reminderHour = intent.hours, reminderMinute = intent.minutes, isTimePickerDialogShowing = false)
            }
            OnTimePickerDialogDismissed -> state.update { it.copy(isTimePickerDialogShowing = false) }
            // Does nothing when no onClose was supplied.
            OnLanguageClick -> onClose?.invoke()
            OnWeekStartsOnMondayClick -> viewModelScope.launch(Dispatchers.IO) { toggleSetting(typeWeekStartsOnMonday) }
            OnIgnoreLevelClick -> viewModelScope.launch(Dispatchers.IO) { toggleSetting(typeIgnoreLevel) }
            OnIgnorePremiumClick -> viewModelScope.launch(Dispatchers.IO) { toggleSetting(typeIgnorePremium) }
        }
    }

    /** Stores the picked reminder time and has the host schedule the reminder at it. */
    fun onReminderTimeSet(host: ReminderHost, hours: Int, minutes: Int) {
        // The holder's settingsManager is assumed to be a ReadingPreferences; both values go into
        // a single edit, so hour and minute are applied together.
        val settings = changeThemeUseCase.settingsManager as ReadingPreferences
        settings.sharedPreferences.edit()
            .putInt(settings.reminderHoursOfDayKey, hours).putInt(settings.reminderMinutesKey, minutes).apply()
        // Reusing the event updates the shown time and closes the time picker in one state change.
        handleIntent(ProfileEvent.OnReminderDataChanged(hours, minutes))
        // Passing the host's current enabled flag keeps the reminder on or off as it was while
        // using the new time.
        host.onReminderChanged(host.queryStateFlow.value.isEnabled)
    }
}
