package importing

/** Execution was accepted for the given workflow. */
data class Accepted(val workflow: ImportWorkflow) : ImportEvent
