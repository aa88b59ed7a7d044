package app.settings2

/** Marker of a screen's UI state. */
interface UiState
