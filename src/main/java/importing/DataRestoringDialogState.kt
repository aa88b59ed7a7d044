package importing

import kotlinx.serialization.Serializable

/** The decisions a duplicate prompt may offer, one per DuplicateDecision. */
@Serializable
enum class DataRestoringDialogState { OPEN_EXISTING, CANCEL, REPLACE }
