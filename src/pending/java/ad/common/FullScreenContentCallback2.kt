package ad.common

/** Receives notifications during the lifecycle of a full screen content ad. */
interface FullScreenContentCallback2 {

  /** Called when fullscreen content is shown. */
  fun onAdShowedFullScreenContent() {
    // Optionally implement
  }

  /** Called when fullscreen content failed to show. */
  fun onAdFailedToShowFullScreenContent(fullScreenContentError: FullScreenContentError) {
    // Optionally implement.
  }

  /** Called when fullscreen content is dismissed. */
  fun onAdDismissedFullScreenContent() {
    // Optionally implement.
  }
  /** Called when a click is recorded for an ad. */
  fun onAdClicked()

  /** Called when an impression is recorded for an ad. */
  fun onAdImpression()
}
