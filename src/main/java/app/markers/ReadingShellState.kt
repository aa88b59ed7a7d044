package app.markers

/**
 * State for chrome visibility and active overlays.
 */
data class ReadingShellState(
    val chrome: ChromeMode = ChromeMode.HIDDEN,
    val overlay: OverlayType = OverlayType.NONE,
)
