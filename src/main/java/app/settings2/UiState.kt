package app.settings2

/** Marker of a screen's state snapshot (MVI). */
interface UiState
