package importing

import kotlinx.serialization.Serializable

/** Where an import workflow stands; stored lower-case in import_job.phase. */
@Serializable
enum class ImportPhase { ACQUIRING, STAGED, PREPARED, COMMITTED }
