package app.screen

/** Marks a fragment that is one of the app's screens. */
interface Screen
