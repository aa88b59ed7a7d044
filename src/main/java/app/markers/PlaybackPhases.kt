package app.markers

/** Playback phases of a reading session (the ReaderTag type). */
object PhaseIdle : ReaderTag

object PhaseManual : ReaderTag

object PhaseRunning : ReaderTag

object PhasePaused : ReaderTag
