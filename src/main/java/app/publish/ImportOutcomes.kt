package app.publish

/** The import is waiting to be continued. */
object PendingResult : Callback

/** The user cancelled the duplicate decision; nothing was imported. */
object CancelledResult : Callback
