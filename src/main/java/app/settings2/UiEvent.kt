package app.settings2

/** Marker of a one-off UI event a screen sends. */
interface UiEvent
