/*
 * Import error for an internal failure, recording the stage where it happened and an optional
 * diagnostic code.
 */
package importing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("internal_failure")
data class InternalFailure(
  val stage: ImportStage,
  val diagnosticCode: String? = null
) : ImportError {
  override val stableCode: String = "internal_failure"
  override val messageKey: String = "reader_import_error_internal_failure"
}
