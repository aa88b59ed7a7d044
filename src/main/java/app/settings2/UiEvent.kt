package app.settings2

/** Marker of a one-off event a view model sends to its screen (MVI). */
interface UiEvent
