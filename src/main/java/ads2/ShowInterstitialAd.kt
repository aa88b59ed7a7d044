/*
 * Stateless AdEvent singleton, usable wherever a UiEvent is expected, with no payload.
 */
package ads2

data object ShowInterstitialAd : AdEvent()
