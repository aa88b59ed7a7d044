/*
 * Reads and writes the custom-training tables with raw SQL on the Room database. It provides a
 * flow of config templates rebuilt whenever their table changes, a name check that ignores deleted
 * trainings, and an insert that picks its own id inside a transaction.
 */
package app.flow

import androidx.sqlite.db.SimpleSQLiteQuery
import app.data.convert.TrainingConverters
import app.data.training.CustomTrainingEntry
import app.exercise.ExerciseSummary
import app.exercise2.ExerciseIdMapper
import app.icon.Icon
import app.icon.IconColor
import app.template.ConfigTemplate
import app.template.EntityId
import com.drabevia.ralvilin.training.data.datasource.room.RoomTrainingDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import standalone.ColorChoice

/** The saved config templates, in their order, again whenever the table changes. */
class GetAllConfigTemplatesFlowUseCase(private val database: RoomTrainingDatabase) {
    /**
     * createFlow emits once on collection and again on each ConfigTemplate invalidation. Each
     * emission reruns the query on Dispatchers.IO, because of flowOn.
     */
    operator fun invoke(): Flow<List<ConfigTemplate>> = database.invalidationTracker.createFlow("ConfigTemplate").map {
        // The column order fixes the indexes 0 to 5 that are read below.
        database.query(SimpleSQLiteQuery("SELECT id, configId, exercise, title, `order`, color FROM ConfigTemplate ORDER BY `order`")).use { c ->
            List(c.count) {
                // One moveToNext per element walks the rows in order, so an empty table gives an
                // empty list.
                c.moveToNext()
                // color is a stored ordinal into ColorChoice.entries, and a value outside that
                // range throws.
                ConfigTemplate(
                    id = c.getLong(0),
                    config = object : EntityId(c.getLong(1)) {},
                    exercise = ExerciseIdMapper.getExerciseById(c.getLong(2)),
                    title = c.getString(3),
                    order = c.getLong(4),
                    color = ColorChoice.entries[c.getInt(5)],
                )
            }
        }
    }.flowOn(Dispatchers.IO)
}

/** Whether a custom training (not deleted) already has this name. */
class IsTrainingExistsUseCase(private val database: RoomTrainingDatabase) {
    /**
     * Runs on the calling thread. COUNT always returns one row, so the answer is whether that
     * count is above zero.
     */
    operator fun invoke(name: String): Boolean =
        database.query(SimpleSQLiteQuery("SELECT COUNT(*) FROM CustomTraining WHERE title = ? AND isDeleted = 0", arrayOf(name)))
            .use { it.moveToFirst() && it.getInt(0) > 0 }
}

/**
 * Stores a new custom training under the next free id, [wasRewarded] when an unpaid user earned it (free to run);
 * in a Room transaction, as the repository's writes, so the practice list's tracker flow sees it at once.
 */
class SaveCustomTrainingUseCase(private val database: RoomTrainingDatabase) {
    operator fun invoke(name: String, icon: Icon, iconColor: IconColor, exercises: List<ExerciseSummary>, wasRewarded: Boolean) {
        val entries = exercises.map { CustomTrainingEntry(it.exercise, it.templateConfig?.id) }
        // The id is MAX(id)+1 over all rows, deleted ones included, or 1 on an empty table; for
        // example, ids 1, 2 and 5 give 6.
        database.runInTransaction { database.openHelper.writableDatabase.execSQL(
            "INSERT INTO CustomTraining (id, entries, title, icon, iconColor, wasRewarded) " +
                "VALUES ((SELECT IFNULL(MAX(id), 0) + 1 FROM CustomTraining), ?, ?, ?, ?, ?)",
            arrayOf<Any>(TrainingConverters.fromEntries(entries), name, TrainingConverters.fromIcon(icon), TrainingConverters.fromIconColor(iconColor), wasRewarded)
        ) }
    }
}
