/*
 * Sealed base for ad events, so each one also counts as a UiEvent.
 */
package ads2

import app.settings2.UiEvent

sealed class AdEvent : UiEvent
