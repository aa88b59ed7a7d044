/*
 * Import error for an unsupported format; it defaults to the detecting stage and carries an
 * optional hint about what was detected.
 */
package importing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("unsupported_format")
data class UnsupportedFormat(
  val stage: ImportStage = ImportStage.DETECTING,
  val detectedHint: String? = null
) : ImportError {
  override val stableCode: String = "unsupported_format"
  override val messageKey: String = "reader_import_error_unsupported_format"
}
