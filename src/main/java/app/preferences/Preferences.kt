package app.preferences

/** The default-preferences store's type. */
interface Preferences
