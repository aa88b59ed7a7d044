/*
 * Sealed UiEvent base, limiting settings events to subclasses in this package and module.
 */
package app.settings

import app.settings2.UiEvent

sealed class SettingsEvent : UiEvent
