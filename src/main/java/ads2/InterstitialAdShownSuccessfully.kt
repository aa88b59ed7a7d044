/*
 * Single stateless InterstitialAdEvent case that carries no data of its own.
 */
package ads2

data object InterstitialAdShownSuccessfully : InterstitialAdEvent()
