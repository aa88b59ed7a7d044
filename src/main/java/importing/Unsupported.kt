/*
 * Workflow command holding only a diagnostic code, without a serialization annotation.
 */
package importing

public data class Unsupported(val diagnosticCode: String) : WorkflowCommand
