package importing

/** Execution was accepted for the given workflow. */
internal data class Accepted(val workflow: ImportWorkflow) : ImportEvent
