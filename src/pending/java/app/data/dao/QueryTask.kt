/*
 * Each query kind sends the exercise's mapped id into its SQL and returns either a list or a
 * single nullable value built from the rows read. Every branch casts the argument to the imported
 * SQLiteConnection and closes its statement in finally, whether row mapping succeeds or throws.
 * Stored exercise ids are turned back into Exercise values through ExerciseIdMapper.
 */
package app.data.dao

import exercise.Exercise
import androidx.sqlite.SQLiteConnection as a_2
import kotlin.jvm.functions.Function1 as ConnectionQuery
import training.result.SingleCountResult
import app.exercise2.ExerciseIdMapper
import app.config.entity.ConfigTemplateEntity
import v10.StatementColumns

// Runs one of the DAO read queries, chosen by queryKind, for the given exercise.
class QueryTask(
    @JvmField val exercise: Exercise,
    @JvmField val queryKind: Int,
) : ConnectionQuery<Any?, Any?> {
    /**
     * The result is untyped, so the caller must cast it by kind: kind 0 gives
     * ArrayList<ConfigTemplateEntity>, kinds 1 and 2 give Long?, kind 3 gives SingleCountResult?,
     * and kind 4 and every other value give ArrayList<SingleCountResult>.
     */
    override fun invoke(connection: Any?): Any? = when (queryKind) {
        0 -> {
            // An argument that is not a connection throws ClassCastException before any SQL is
            // used.
            val connection = connection as a_2
            val sql = "SELECT * FROM ConfigTemplate WHERE exercise = ?"
            val statement = connection.p0(sql)
            try {
                statement.c(1, ExerciseIdMapper.getExerciseId(exercise))
                // SELECT * leaves column order to the table, so each index is found by name once
                // and then reused for every row.
                val idIndex = StatementColumns.getColumnIndex(statement, "id")
                val configIdIndex = StatementColumns.getColumnIndex(statement, "configId")
                val exerciseIndex = StatementColumns.getColumnIndex(statement, "exercise")
                val titleIndex = StatementColumns.getColumnIndex(statement, "title")
                val orderIndex = StatementColumns.getColumnIndex(statement, "order")
                val colorIndex = StatementColumns.getColumnIndex(statement, "color")
                val result = ArrayList<ConfigTemplateEntity>()
                while (statement.n0()) {
                    val id = statement.getLong(idIndex)
                    val configId = statement.getLong(configIdIndex)
                    // The local exercise shadows the property only inside the loop, after the id
                    // has already been used for the query.
                    val exercise = ExerciseIdMapper.getExerciseById(statement.getLong(exerciseIndex))
                    val title = statement.d0(titleIndex)
                    val order = statement.getLong(orderIndex)
                    // The stored colour number is narrowed with toInt, so a value outside the Int
                    // range would wrap.
                    val color = Alignment.colorFromIndex(statement.getLong(colorIndex).toInt())
                    val item = ConfigTemplateEntity(id, configId, exercise, title, order, color)
                    result.add(item)
                }
                // When no rows match, the result is an empty list, not null.
                result
            } finally {
                statement.close()
            }
        }
        1 -> {
            val connection = connection as a_2
            // `order` is quoted because ORDER is an SQL keyword. MAX over no rows still returns
            // one row holding NULL, so the isNull check below turns an exercise with no templates
            // into null rather than 0. For orders 1, 4 and 2 the result is 4.
            val sql = "SELECT MAX(`order`) FROM ConfigTemplate WHERE exercise = ?"
            val statement = connection.p0(sql)
            try {
                statement.c(1, ExerciseIdMapper.getExerciseId(exercise))
                if (statement.n0() && !statement.isNull(0)) statement.getLong(0) else null
            } finally {
                statement.close()
            }
        }
        2 -> {
            val connection = connection as a_2
            // The subquery finds the latest timeInMillis for the exercise. The outer query joins
            // the results at that time to CompositeResult. The exercise id fills both
            // placeholders.
            val sql =
                "SELECT CompositeResult.configId FROM ScoreResult INNER JOIN CompositeResult ON CompositeResult.scoreResultId = ScoreResult.id WHERE ScoreResult.timeInMillis = (SELECT Max(timeInMillis) FROM ScoreResult WHERE exercise = ?) AND ScoreResult.exercise = ? "
            val statement = connection.p0(sql)
            try {
                statement.c(1, ExerciseIdMapper.getExerciseId(exercise))
                statement.c(2, ExerciseIdMapper.getExerciseId(exercise))
                // Only the first joined row is read. If several composite rows share the latest
                // time, the query has no ORDER BY to fix which configId comes back.
                if (statement.n0() && !statement.isNull(0)) statement.getLong(0) else null
            } finally {
                statement.close()
            }
        }
        3 -> {
            val connection = connection as a_2
            val sql =
                "SELECT id, score, timeInMillis, exercise FROM ScoreResult WHERE exercise = ? AND score = (SELECT MAX(score) FROM ScoreResult WHERE exercise = ?)"
            val statement = connection.p0(sql)
            try {
                statement.c(1, ExerciseIdMapper.getExerciseId(exercise))
                statement.c(2, ExerciseIdMapper.getExerciseId(exercise))
                if (statement.n0()) {
                    val id = statement.getLong(0)
                    val value = statement.getLong(1)
                    val timeInMillis = statement.getLong(2)
                    val exercise = ExerciseIdMapper.getExerciseById(statement.getLong(3))
                    // The column order is id, score, timeInMillis, exercise, but the constructor
                    // takes id, timeInMillis, exercise, score, with score narrowed to Int.
                    SingleCountResult(id, timeInMillis, exercise, value.toInt())
                } else null
            } finally {
                statement.close()
            }
        }
        4 -> {
            val connection = connection as a_2
            val sql =
                "SELECT id, score, timeInMillis, exercise FROM (SELECT * FROM ScoreResult WHERE exercise = ? ORDER BY ScoreResult.id DESC LIMIT ?) as result ORDER BY result.id ASC"
            val statement = connection.p0(sql)
            try {
                statement.c(1, ExerciseIdMapper.getExerciseId(exercise))
                // The limit is fixed at 15. An exercise with fewer results returns all of them.
                statement.c(2, 15L)
                val result = ArrayList<SingleCountResult>()
                while (statement.n0()) {
                    val id = statement.getLong(0)
                    val value = statement.getLong(1)
                    val timeInMillis = statement.getLong(2)
                    val exercise = ExerciseIdMapper.getExerciseById(statement.getLong(3))
                    val item = SingleCountResult(id, timeInMillis, exercise, value.toInt())
                    result.add(item)
                }
                result
            } finally {
                statement.close()
            }
        }
        else -> {
            val connection = connection as a_2
            // This returns every result for the exercise. With no ORDER BY, the list order is
            // whatever SQLite yields.
            val sql = "SELECT id, score, timeInMillis, exercise FROM ScoreResult WHERE exercise = ?"
            val statement = connection.p0(sql)
            try {
                statement.c(1, ExerciseIdMapper.getExerciseId(exercise))
                val result = ArrayList<SingleCountResult>()
                while (statement.n0()) {
                    val id = statement.getLong(0)
                    val value = statement.getLong(1)
                    val timeInMillis = statement.getLong(2)
                    val exercise = ExerciseIdMapper.getExerciseById(statement.getLong(3))
                    val item = SingleCountResult(id, timeInMillis, exercise, value.toInt())
                    result.add(item)
                }
                result
            } finally {
                statement.close()
            }
        }
    }
}
