/*
 * Sealed UiEvent base; Kotlin confines its subclasses to this package and module.
 */
package app.profile

import app.settings2.UiEvent

sealed class ProfileEffect: UiEvent
