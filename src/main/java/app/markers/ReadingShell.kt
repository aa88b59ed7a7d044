package app.markers

/** Shell actions (the ReaderMarker type) besides OpenOverlay. */
object BackPressed : ReaderMarker

object CloseOverlay : ReaderMarker

object ToggleChrome : ReaderMarker

/** What back did: stayed in the reader, or leaves reading. */
enum class ExitResult { STAY, EXIT_READING }

/**
 * Back closes an open overlay first, then visible chrome; only with nothing shown does it leave
 * reading. Toggling switches hidden chrome to navigation and back.
 */
fun reduceShell(state: ReadingShellState, action: ReaderMarker): Pair<ReadingShellState, ExitResult> = when (action) {
    is OpenOverlay -> state.copy(overlay = action.overlay) to ExitResult.STAY
    CloseOverlay -> state.copy(overlay = OverlayType.NONE) to ExitResult.STAY
    ToggleChrome -> state.copy(chrome = if (state.chrome == ChromeMode.HIDDEN) ChromeMode.NAVIGATION else ChromeMode.HIDDEN) to ExitResult.STAY
    BackPressed -> when {
        state.overlay != OverlayType.NONE -> state.copy(overlay = OverlayType.NONE) to ExitResult.STAY
        state.chrome != ChromeMode.HIDDEN -> state.copy(chrome = ChromeMode.HIDDEN) to ExitResult.STAY
        else -> state to ExitResult.EXIT_READING
    }
    else -> state to ExitResult.STAY
}
