/*
 * Sealed base of the sign-in events, which the UI receives as UiEvent.
 */
package backup

import app.settings2.UiEvent

sealed class SignInEvent : UiEvent
