/*
 * Import error for an encrypted publication; it defaults to the safety-check stage.
 */
package importing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("encrypted_publication")
data class EncryptedPublication(
  val stage: ImportStage = ImportStage.SAFETY_CHECK
) : ImportError {
  /**
   * The code and message key are fixed per class, whatever the stage.
   */
  override val stableCode: String = "encrypted_publication"
  override val messageKey: String = "reader_import_error_encrypted_publication"
}
