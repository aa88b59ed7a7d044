package importing

import kotlinx.serialization.Serializable

/** How an acquisition job ended, or that it still runs. */
@Serializable
enum class ImportJobOutcome { RUNNING, STAGED, RECOVERABLE_FAILURE, CANCELLED }
