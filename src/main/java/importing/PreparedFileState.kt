package importing

import kotlinx.serialization.Serializable

/** Where a prepared import's files are: still in staging, or moved to their final place. */
@Serializable
enum class PreparedFileState { STAGING, FINAL }
