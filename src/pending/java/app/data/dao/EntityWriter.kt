package app.data.dao

import androidx.room.f_2
import g7.c_2
import app.data.ImportJobEntity
import app.data.ReadingProgressEntity
import app.config.entity.ConfigTemplateEntity

/**
 * Binds one entity to the statement chosen by kind: 0 deletes a ConfigTemplate, 1 and 2 update
 * import_job, and 3 or any other value updates reading_progress. The a binding and the b SQL must
 * agree on kind and on placeholder order.
 */
class EntityWriter(
    @JvmField val kind: Int,
) : f_2() {
    /**
     * Placeholder indexes are 1-based and follow the order in which the ? marks appear in b; a
     * nullable field is bound as NULL through g.
     */
    override fun a(statement: c_2, entity: Any?) {
        when (kind) {
            0 -> {
                entity as ConfigTemplateEntity
                // Only the id is bound, which matches the single placeholder in the DELETE.
                statement.c(1, entity.id)
            }
            1 -> {
                entity as ImportJobEntity
                statement.w(1, entity.id)
                statement.w(2, entity.stagingKey)
                statement.w(3, entity.phase)
                statement.w(4, entity.status)
                val contentSha256 = entity.contentSha256
                if (contentSha256 == null) statement.g(5) else statement.w(5, contentSha256)
                val preparedFileState = entity.preparedFileState
                if (preparedFileState == null) statement.g(6) else statement.w(6, preparedFileState)
                val publicationId = entity.publicationId
                if (publicationId == null) statement.g(7) else statement.w(7, publicationId)
                val errorCode = entity.errorCode
                if (errorCode == null) statement.g(8) else statement.w(8, errorCode)
                statement.c(9, entity.createdAtMs)
                statement.c(10, entity.updatedAtMs)
                // The eleventh placeholder is the WHERE id; it gets the same id that was written
                // to placeholder 1, so the row keeps its key.
                statement.w(11, entity.id)
            }
            2 -> {
                entity as ImportJobEntity
                statement.w(1, entity.id)
                statement.w(2, entity.stagingKey)
                statement.w(3, entity.phase)
                statement.w(4, entity.status)
                val contentSha256 = entity.contentSha256
                if (contentSha256 == null) statement.g(5) else statement.w(5, contentSha256)
                val preparedFileState = entity.preparedFileState
                if (preparedFileState == null) statement.g(6) else statement.w(6, preparedFileState)
                val publicationId = entity.publicationId
                if (publicationId == null) statement.g(7) else statement.w(7, publicationId)
                val errorCode = entity.errorCode
                if (errorCode == null) statement.g(8) else statement.w(8, errorCode)
                statement.c(9, entity.createdAtMs)
                statement.c(10, entity.updatedAtMs)
                statement.w(11, entity.id)
            }
            3 -> {
                entity as ReadingProgressEntity
                statement.w(1, entity.publicationId)
                statement.w(2, entity.sessionScope)
                statement.w(3, entity.resourceId)
                val blockId = entity.blockId
                if (blockId == null) statement.g(4) else statement.w(4, blockId)
                val textOffset = entity.textOffset
                // textOffset is widened to Long before binding, and the progression values are
                // bound through a as floating-point numbers.
                if (textOffset == null) statement.g(5) else statement.c(5, textOffset.toLong())
                val progressionInResource = entity.progressionInResource
                if (progressionInResource == null) statement.g(6) else statement.a(6, progressionInResource)
                val totalProgression = entity.totalProgression
                if (totalProgression == null) statement.g(7) else statement.a(7, totalProgression)
                val textBefore = entity.textBefore
                if (textBefore == null) statement.g(8) else statement.w(8, textBefore)
                val textAfter = entity.textAfter
                if (textAfter == null) statement.g(9) else statement.w(9, textAfter)
                statement.c(10, entity.updatedAtMs)
                // Placeholders 11 and 12 are the composite key in the WHERE clause, and they get
                // the same publicationId and sessionScope as placeholders 1 and 2.
                statement.w(11, entity.publicationId)
                statement.w(12, entity.sessionScope)
            }
            else -> {
                entity as ReadingProgressEntity
                statement.w(1, entity.publicationId)
                statement.w(2, entity.sessionScope)
                statement.w(3, entity.resourceId)
                val blockId = entity.blockId
                if (blockId == null) statement.g(4) else statement.w(4, blockId)
                val textOffset = entity.textOffset
                if (textOffset == null) statement.g(5) else statement.c(5, textOffset.toLong())
                val progressionInResource = entity.progressionInResource
                if (progressionInResource == null) statement.g(6) else statement.a(6, progressionInResource)
                val totalProgression = entity.totalProgression
                if (totalProgression == null) statement.g(7) else statement.a(7, totalProgression)
                val textBefore = entity.textBefore
                if (textBefore == null) statement.g(8) else statement.w(8, textBefore)
                val textAfter = entity.textAfter
                if (textAfter == null) statement.g(9) else statement.w(9, textAfter)
                statement.c(10, entity.updatedAtMs)
                statement.w(11, entity.publicationId)
                statement.w(12, entity.sessionScope)
            }
        }
    }

    override fun b(): String = when (kind) {
        0 -> {
            "DELETE FROM `ConfigTemplate` WHERE `id` = ?"
        }
        // With OR ABORT, a constraint violation makes the statement fail and undoes its changes.
        1 -> {
            "UPDATE OR ABORT `import_job` SET `id` = ?,`staging_key` = ?,`phase` = ?,`status` = ?,`content_sha256` = ?,`prepared_file_state` = ?,`publication_id` = ?,`error_code` = ?,`created_at_ms` = ?,`updated_at_ms` = ? WHERE `id` = ?"
        }
        2 -> {
            "UPDATE OR ABORT `import_job` SET `id` = ?,`staging_key` = ?,`phase` = ?,`status` = ?,`content_sha256` = ?,`prepared_file_state` = ?,`publication_id` = ?,`error_code` = ?,`created_at_ms` = ?,`updated_at_ms` = ? WHERE `id` = ?"
        }
        // Plain UPDATE; a key that matches no row changes nothing and raises no error.
        3 -> {
            "UPDATE `reading_progress` SET `publication_id` = ?,`session_scope` = ?,`resource_id` = ?,`block_id` = ?,`text_offset` = ?,`progression_in_resource` = ?,`total_progression` = ?,`text_before` = ?,`text_after` = ?,`updated_at_ms` = ? WHERE `publication_id` = ? AND `session_scope` = ?"
        }
        else -> "UPDATE `reading_progress` SET `publication_id` = ?,`session_scope` = ?,`resource_id` = ?,`block_id` = ?,`text_offset` = ?,`progression_in_resource` = ?,`total_progression` = ?,`text_before` = ?,`text_after` = ?,`updated_at_ms` = ? WHERE `publication_id` = ? AND `session_scope` = ?"
    }
}
