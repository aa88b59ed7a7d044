package importing

import kotlinx.serialization.Serializable

/** The duplicate check's answer: no duplicate, or a decision required. */
@Serializable
sealed interface WorkflowAction
