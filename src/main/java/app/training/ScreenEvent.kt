/*
 * Sealed UiEvent base, so its subclasses must live in this package and module.
 */
package app.training

import app.settings2.UiEvent

sealed class ScreenEvent : UiEvent
