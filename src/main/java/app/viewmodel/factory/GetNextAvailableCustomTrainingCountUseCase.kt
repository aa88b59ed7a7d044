/*
 * Counts the CustomTraining rows not marked deleted and adds one, so three kept trainings give 4;
 * the result is null when the cursor has no row. use closes the cursor.
 */
package app.viewmodel.factory

import androidx.sqlite.db.SimpleSQLiteQuery
import com.drabevia.ralvilin.training.data.datasource.room.RoomTrainingDatabase

/** The number the next custom training gets: one more than the trainings kept. */
class GetNextAvailableCustomTrainingCountUseCase(private val database: RoomTrainingDatabase) {
    operator fun invoke(): Int? =
        database.query(SimpleSQLiteQuery("SELECT COUNT(*) FROM CustomTraining WHERE isDeleted = 0"))
            .use { if (it.moveToFirst()) it.getInt(0) + 1 else null }
}
