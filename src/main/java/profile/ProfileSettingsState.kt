/*
 * Immutable snapshot of profile settings exposed as a UiState; as a data class, it is updated
 * through copy() and compared by value.
 */
package profile

import app.settings2.UiState

data class ProfileSettingsState(
    val themeType: String,
    val isThemeTypeExpanded: Boolean,
    val reminderHour: Int,
    val reminderMinute: Int,
    val isWeekStartsOnMonday: Boolean,
    val currentLanguage: String?,
    val isIgnoreLevel: Boolean,
    val isIgnorePremium: Boolean,
    val isTimePickerDialogShowing: Boolean,
    val isDebugMode: Boolean,
) : UiState
