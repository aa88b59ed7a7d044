/*
 * Gives Room's EntityDeleteOrUpdateAdapter the SQL and parameter binding for three tables, chosen
 * by the kind fixed at construction. createQuery picks the statement text and bind fills its
 * placeholders in the same order, so the two when expressions must stay in step for every kind.
 * Kind 0 deletes a ConfigTemplate row by id. Kinds 1 and 2 update an import_job row. Kind 3 and
 * every other value update a reading_progress row. bind casts the entity to the class its kind
 * expects, so passing another class throws ClassCastException.
 */
package app.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import app.data.ImportJobEntity
import app.data.ReadingProgressEntity
import app.config.entity.ConfigTemplateEntity

/**
 * Both methods branch on kind, and their else branches catch every value other than 0 to 3, so a
 * kind of 4 or -1 writes reading_progress.
 */
class EntityWriter(
    @JvmField val kind: Int,
) : EntityDeleteOrUpdateAdapter<Any>() {
    /**
     * Placeholder positions start at 1. Each nullable field binds NULL when it is null, so the
     * column is cleared rather than skipped.
     */
    override fun bind(statement: SQLiteStatement, entity: Any) {
        when (kind) {
            0 -> {
                entity as ConfigTemplateEntity
                // The only placeholder is the id in the DELETE's WHERE clause.
                statement.bindLong(1, entity.id)
            }
            1 -> {
                entity as ImportJobEntity
                // Position 1 writes id back as its own value, and position 11 binds the same id
                // for WHERE, so the update finds the row whose id equals entity.id and leaves that
                // id unchanged.
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.stagingKey)
                statement.bindText(3, entity.phase)
                statement.bindText(4, entity.status)
                val contentSha256 = entity.contentSha256
                if (contentSha256 == null) statement.bindNull(5) else statement.bindText(5, contentSha256)
                val preparedFileState = entity.preparedFileState
                if (preparedFileState == null) statement.bindNull(6) else statement.bindText(6, preparedFileState)
                val publicationId = entity.publicationId
                if (publicationId == null) statement.bindNull(7) else statement.bindText(7, publicationId)
                val errorCode = entity.errorCode
                if (errorCode == null) statement.bindNull(8) else statement.bindText(8, errorCode)
                // Both timestamps are bound as longs and are never null here.
                statement.bindLong(9, entity.createdAtMs)
                statement.bindLong(10, entity.updatedAtMs)
                statement.bindText(11, entity.id)
            }
            2 -> {
                entity as ImportJobEntity
                // Binds exactly as kind 1 does, in the same eleven positions, to match the
                // identical statement text.
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.stagingKey)
                statement.bindText(3, entity.phase)
                statement.bindText(4, entity.status)
                val contentSha256 = entity.contentSha256
                if (contentSha256 == null) statement.bindNull(5) else statement.bindText(5, contentSha256)
                val preparedFileState = entity.preparedFileState
                if (preparedFileState == null) statement.bindNull(6) else statement.bindText(6, preparedFileState)
                val publicationId = entity.publicationId
                if (publicationId == null) statement.bindNull(7) else statement.bindText(7, publicationId)
                val errorCode = entity.errorCode
                if (errorCode == null) statement.bindNull(8) else statement.bindText(8, errorCode)
                statement.bindLong(9, entity.createdAtMs)
                statement.bindLong(10, entity.updatedAtMs)
                statement.bindText(11, entity.id)
            }
            3 -> {
                entity as ReadingProgressEntity
                statement.bindText(1, entity.publicationId)
                statement.bindText(2, entity.sessionScope)
                statement.bindText(3, entity.resourceId)
                val blockId = entity.blockId
                if (blockId == null) statement.bindNull(4) else statement.bindText(4, blockId)
                val textOffset = entity.textOffset
                // textOffset is widened with toLong to bind as an integer. The two progression
                // values bind as doubles. All three bind NULL when absent.
                if (textOffset == null) statement.bindNull(5) else statement.bindLong(5, textOffset.toLong())
                val progressionInResource = entity.progressionInResource
                if (progressionInResource == null) statement.bindNull(6) else statement.bindDouble(6, progressionInResource)
                val totalProgression = entity.totalProgression
                if (totalProgression == null) statement.bindNull(7) else statement.bindDouble(7, totalProgression)
                val textBefore = entity.textBefore
                if (textBefore == null) statement.bindNull(8) else statement.bindText(8, textBefore)
                val textAfter = entity.textAfter
                if (textAfter == null) statement.bindNull(9) else statement.bindText(9, textAfter)
                statement.bindLong(10, entity.updatedAtMs)
                // Positions 11 and 12 repeat the key pair for WHERE. For example, a row with
                // publicationId "p" and sessionScope "s1" is not touched by an entity with
                // sessionScope "s2".
                statement.bindText(11, entity.publicationId)
                statement.bindText(12, entity.sessionScope)
            }
            else -> {
                // Same binding as kind 3, so any unlisted kind behaves as a reading_progress
                // update.
                entity as ReadingProgressEntity
                statement.bindText(1, entity.publicationId)
                statement.bindText(2, entity.sessionScope)
                statement.bindText(3, entity.resourceId)
                val blockId = entity.blockId
                if (blockId == null) statement.bindNull(4) else statement.bindText(4, blockId)
                val textOffset = entity.textOffset
                if (textOffset == null) statement.bindNull(5) else statement.bindLong(5, textOffset.toLong())
                val progressionInResource = entity.progressionInResource
                if (progressionInResource == null) statement.bindNull(6) else statement.bindDouble(6, progressionInResource)
                val totalProgression = entity.totalProgression
                if (totalProgression == null) statement.bindNull(7) else statement.bindDouble(7, totalProgression)
                val textBefore = entity.textBefore
                if (textBefore == null) statement.bindNull(8) else statement.bindText(8, textBefore)
                val textAfter = entity.textAfter
                if (textAfter == null) statement.bindNull(9) else statement.bindText(9, textAfter)
                statement.bindLong(10, entity.updatedAtMs)
                statement.bindText(11, entity.publicationId)
                statement.bindText(12, entity.sessionScope)
            }
        }
    }

    /**
     * Each string's placeholder count must equal the positions bind fills: one for kind 0, eleven
     * for kinds 1 and 2, twelve otherwise.
     */
    override fun createQuery(): String = when (kind) {
        0 -> {
            "DELETE FROM `ConfigTemplate` WHERE `id` = ?"
        }
        // SQLite's default conflict action is ABORT, so on a constraint violation this behaves
        // like the plain UPDATE used for reading_progress: the statement's changes are undone and
        // an error is raised.
        1 -> {
            "UPDATE OR ABORT `import_job` SET `id` = ?,`staging_key` = ?,`phase` = ?,`status` = ?,`content_sha256` = ?,`prepared_file_state` = ?,`publication_id` = ?,`error_code` = ?,`created_at_ms` = ?,`updated_at_ms` = ? WHERE `id` = ?"
        }
        2 -> {
            "UPDATE OR ABORT `import_job` SET `id` = ?,`staging_key` = ?,`phase` = ?,`status` = ?,`content_sha256` = ?,`prepared_file_state` = ?,`publication_id` = ?,`error_code` = ?,`created_at_ms` = ?,`updated_at_ms` = ? WHERE `id` = ?"
        }
        // The WHERE clause matches on the publication_id and session_scope pair, not on a single
        // column.
        3 -> {
            "UPDATE `reading_progress` SET `publication_id` = ?,`session_scope` = ?,`resource_id` = ?,`block_id` = ?,`text_offset` = ?,`progression_in_resource` = ?,`total_progression` = ?,`text_before` = ?,`text_after` = ?,`updated_at_ms` = ? WHERE `publication_id` = ? AND `session_scope` = ?"
        }
        else -> "UPDATE `reading_progress` SET `publication_id` = ?,`session_scope` = ?,`resource_id` = ?,`block_id` = ?,`text_offset` = ?,`progression_in_resource` = ?,`total_progression` = ?,`text_before` = ?,`text_after` = ?,`updated_at_ms` = ? WHERE `publication_id` = ? AND `session_scope` = ?"
    }
}
