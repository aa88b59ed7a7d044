package app.publish

/** No import has started, or the last one was dismissed. */
object IdleState : Hook

/** Starts the import. */
object StartEvent : Observer

/** Cancels the import. */
object CancelEvent : Observer

/** Runs the import again with no duplicate decision. */
object ResumeEvent : Observer

/** Runs the import again with no duplicate decision (retry after a failure). */
object RefreshEvent : Observer
