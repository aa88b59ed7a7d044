/*
 * Sealed base for interstitial outcomes; unlike AdEvent, it does not implement UiEvent.
 */
package ads2

sealed class InterstitialAdEvent
