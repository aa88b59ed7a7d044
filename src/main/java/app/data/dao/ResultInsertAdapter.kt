/*
 * Gives Room the insert SQL and the parameter binding for three result tables from one class,
 * switched by kind. createQuery and bind must agree for each kind: the placeholder positions in
 * the SQL string must match the indexes bound in the bind branch with the same kind value.
 */
package app.data.dao

import androidx.room.EntityInsertAdapter
import app.data.convert.TrainingConverters
import androidx.sqlite.SQLiteStatement
import app.data.training.CourseResultEntity
import app.data.training.CourseToTrainingResultEntity
import app.data.training.TrainingResultEntity

// [kind] selects the table: 0 ExerciseSetResult, 1 CourseResult, otherwise CourseToExerciseSetResult.
class ResultInsertAdapter(
    @JvmField val kind: Int,
) : EntityInsertAdapter<Any>() {
    override fun createQuery(): String = when (kind) {
        // nullif(?, 0) sends a bound id of 0 to the database as NULL instead of 0. INSERT OR ABORT
        // stops the statement with an error on a constraint conflict.
        0 -> "INSERT OR ABORT INTO `ExerciseSetResult` (`id`,`exerciseSetId`,`timeInMillis`,`exerciseResultIds`,`score`) VALUES (nullif(?, 0),?,?,?,?)"
        1 -> "INSERT OR ABORT INTO `CourseResult` (`id`,`timeInMillis`,`score`) VALUES (nullif(?, 0),?,?)"
        else -> "INSERT OR ABORT INTO `CourseToExerciseSetResult` (`exerciseSetResultId`,`courseResultId`) VALUES (?,?)"
    }

    /**
     * If entity is not the type that kind expects, the cast in the matching branch throws
     * ClassCastException before anything is bound.
     */
    override fun bind(statement: SQLiteStatement, entity: Any) {
        when (kind) {
            0 -> {
                entity as TrainingResultEntity
                statement.bindLong(1, entity.id)
                statement.bindLong(2, entity.exerciseSetId)
                statement.bindLong(3, entity.timeInMillis)
                // exerciseResultIds goes into the fourth column as text produced by
                // TrainingConverters.fromIdList.
                statement.bindText(4, TrainingConverters.fromIdList(entity.exerciseResultIds))
                statement.bindLong(5, entity.score.toLong())
            }
            1 -> {
                entity as CourseResultEntity
                statement.bindLong(1, entity.id)
                statement.bindLong(2, entity.timeInMillis)
                statement.bindLong(3, entity.score.toLong())
            }
            else -> {
                entity as CourseToTrainingResultEntity
                // The link row has no id column: index 1 is the exercise set result and index 2 is
                // the course result, matching the column order in the SQL.
                statement.bindLong(1, entity.exerciseSetResultId)
                statement.bindLong(2, entity.courseResultId)
            }
        }
    }
}
