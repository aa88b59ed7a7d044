/*
 * Immutable settings-screen snapshot; with only vals, each change means a copy, and equals
 * compares all five fields.
 */
package app.settings

import app.template.ConfigTemplate
import app.settings2.UiState
import app.ui4.ControlItem
import exercise.Exercise

data class ExerciseSettingsState(
    val items: List<ControlItem.Entry>,
    val configTemplates: List<ConfigTemplate>,
    val showTemplateDialog: Boolean,
    val exercise: Exercise,
    val settingsMode: SettingsMode,
    ) : UiState
