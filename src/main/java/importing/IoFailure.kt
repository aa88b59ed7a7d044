/*
 * Import error for a failed I/O operation, which needs a non-blank operation code and an explicit
 * stage, with constant code and message key.
 */
package importing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("io_failure")
public data class IoFailure(val operationCode: String, val stage: ImportStage) : ImportError {

    init {
        require(operationCode.isNotBlank()) { "operationCode must not be blank" }
    }

    override val stableCode: String = "io_failure"

    override val messageKey: String = "reader_import_error_io_failure"
}
