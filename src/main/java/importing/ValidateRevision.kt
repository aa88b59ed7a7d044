/*
 * Import command naming the publication revision to validate.
 */
package importing

import kotlinx.serialization.Serializable

@Serializable
data class ValidateRevision(
  val revisionId: PublicationRevisionId
) : ImportCommand
