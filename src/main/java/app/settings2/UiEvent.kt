package app.settings2

/**
 * A one-off event a view model sends to its screen.
 */
interface UiEvent
