/*
 * Workflow command carrying a content SHA-256 string.
 */
package importing

import kotlinx.serialization.Serializable

@Serializable
data class MarkStaged(
  val contentSha256: String
) : ImportWorkflowCommand
