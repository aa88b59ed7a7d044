package app.flow.internal

/**
 * What an import run ends in: Completed, OpenExisting, DuplicateDecisionRequired, Failed,
 * Cancelled or Pending.
 */
sealed interface ImportStep

/** The user cancelled the duplicate decision; nothing was imported. */
internal object Cancelled : ImportStep

/** The import is still waiting to be continued. */
internal object Pending : ImportStep
