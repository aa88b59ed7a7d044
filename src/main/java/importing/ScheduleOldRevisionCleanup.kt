package importing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Команда запланировать очистку старой ревизии. */
@Serializable
@SerialName("schedule_old_revision_cleanup")
data class ScheduleOldRevisionCleanup(val revisionId: PublicationRevisionId) : ImportCommand
