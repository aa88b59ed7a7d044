package importing

import kotlinx.serialization.Serializable

/** Whether an import workflow may go on; stored lower-case in import_job.status. */
@Serializable
enum class ImportStatus { ACTIVE, RECOVERABLE_FAILURE, CANCELLED }
