/*
 * A workflow command for archive resolution; an empty evidence list throws
 * IllegalArgumentException on construction.
 */
package importing

data class RequiresArchiveResolution(val evidence: List<Evidence>) : WorkflowCommand {
    init {
        require(evidence.isNotEmpty()) { "Archive resolution requires evidence" }
    }
}
