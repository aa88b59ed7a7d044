/*
 * Sealed base type for ad actions, extended by the ShowInterstitialAd object.
 */
package app.args

public sealed class AdAction
