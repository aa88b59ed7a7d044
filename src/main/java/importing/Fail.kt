/*
 * Serializable workflow command, tagged "fail", wrapping a single ImportError.
 */
package importing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("fail")
data class Fail(val error: ImportError) : ImportWorkflowCommand
