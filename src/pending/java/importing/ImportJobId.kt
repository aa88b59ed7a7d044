package importing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is a fixed string, so moving the class keeps stored data readable.
 */
@Serializable
@SerialName("com.aldario.ralvilin.reader.domain.importing.ImportJobId")
data class ImportJobId(
  val value: String
)
