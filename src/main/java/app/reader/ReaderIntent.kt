/*
 * Intents are plain values: objects for commands without data, and data classes carrying a
 * document offset.
 */
package app.reader

/** What the reading screen asks of its session. */
interface ReaderIntent

/**
 * Also says whether playback resets.
 */
data class MoveAnchor(val offset: Int, val resetPlayback: Boolean) : ReaderIntent

data class SelectContentsEntry(val offset: Int) : ReaderIntent

object StartPlayback : ReaderIntent

object PausePlayback : ReaderIntent

object TapScreen : ReaderIntent

object RequestPremium : ReaderIntent

object PressBack : ReaderIntent

object DismissOverlay : ReaderIntent

object ReloadDocument : ReaderIntent
