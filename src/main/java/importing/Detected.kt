/*
 * Carries a detected publication format together with its evidence; construction with an empty
 * evidence list throws IllegalArgumentException.
 */
package importing

import reader.domain.model.PublicationFormat

data class Detected(
    val format: PublicationFormat,
    val evidence: List<Evidence>,
) : WorkflowCommand {
    init {
        require(evidence.isNotEmpty()) { "Detected format requires evidence" }
    }
}
