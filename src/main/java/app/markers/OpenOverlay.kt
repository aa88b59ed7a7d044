package app.markers

/**
 * Shell marker that opens an overlay.
 */
data class OpenOverlay(val overlay: OverlayType) : ReaderMarker
