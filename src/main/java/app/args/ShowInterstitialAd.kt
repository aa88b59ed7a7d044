/*
 * Stateless data object case of the sealed AdAction hierarchy; all its references are equal.
 */
package app.args

public data object ShowInterstitialAd : AdAction()
