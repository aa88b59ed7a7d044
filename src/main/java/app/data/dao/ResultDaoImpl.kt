/*
 * Writes a mixed list of result, training and config entities into their tables inside one Room
 * transaction. Each entity type is matched to a private EntityInsertionAdapter, built once with
 * the kind whose statement and binding fit that type. insertAll hands every entity to its adapter
 * in list order. The kinds used here run from 0 to 20.
 */
package app.data.dao

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.config.entity.BlockOfWordsConfigEntity
import app.config.entity.ColumnsOfWordsConfigEntity
import app.config.entity.ConfigTemplateEntity
import app.config.entity.FlashOfWordsConfigEntity
import app.config.entity.FocusingOfAttentionConfigEntity
import app.config.entity.GreenDotConfigEntity
import app.config.entity.LineOfSightConfigEntity
import app.config.entity.MathematicsConfigEntity
import app.config.entity.MideLiaConfigEntity
import app.config.entity.RunningWordsConfigEntity
import app.config.entity.SolveRexConfigEntity
import app.config.entity.WeldeVioConfigEntity
import app.data.result.CompositeResultEntity
import app.data.result.MistakeResultEntity
import app.data.result.ScoreResultEntity
import app.data.result.SpeedResultEntity
import app.data.result.TimeResultEntity
import app.data.training.CourseResultEntity
import app.data.training.CourseToTrainingResultEntity
import app.data.training.CustomTrainingEntity
import app.data.training.TrainingResultEntity

/**
 * This DAO's adapters hold only their kind, so each instance is reused for every row of its table
 * on every call.
 */
class ResultDaoImpl(
    __db: RoomDatabase,
) : ResultDao {
    /**
     * This is the database every insertAll call opens its connection and transaction on.
     */
    val db: RoomDatabase = __db

    /**
     * Each number must be the kind whose bind branch casts to this field's entity type, or bind
     * throws ClassCastException on the first row.
     */
    private val __insertionAdapterOfScoreResultEntity: EntityInsertionAdapter = EntityInsertionAdapter(2)

    private val __insertionAdapterOfTimeResultEntity: EntityInsertionAdapter = EntityInsertionAdapter(3)

    private val __insertionAdapterOfSpeedResultEntity: EntityInsertionAdapter = EntityInsertionAdapter(4)

    private val __insertionAdapterOfMistakeResultEntity: EntityInsertionAdapter = EntityInsertionAdapter(5)

    private val __insertionAdapterOfCompositeResultEntity: EntityInsertionAdapter = EntityInsertionAdapter(6)

    private val __insertionAdapterOfCourseResultEntity: EntityInsertionAdapter = EntityInsertionAdapter(7)

    private val __insertionAdapterOfCourseToTrainingResultEntity: EntityInsertionAdapter =
        EntityInsertionAdapter(8)

    /**
     * Kind 9 writes TrainingResultEntity rows into the ExerciseSetResult table.
     */
    private val __insertionAdapterOfExerciseSetResultEntity: EntityInsertionAdapter = EntityInsertionAdapter(9)

    private val blockOfWordsConfigAdapter: EntityInsertionAdapter =
        EntityInsertionAdapter(10)

    /**
     * Kind 11 inserts with OR ABORT, so a conflicting template fails the whole batch rather than
     * being skipped or replaced.
     */
    private val configTemplateAdapter: EntityInsertionAdapter =
        EntityInsertionAdapter(11)

    /**
     * Kind 12 binds the id as given, so restored rows keep their ids.
     */
    private val customTrainingAdapter: EntityInsertionAdapter =
        EntityInsertionAdapter(12)

    private val columnsOfWordsConfigAdapter: EntityInsertionAdapter =
        EntityInsertionAdapter(13)

    private val flashOfWordsConfigAdapter: EntityInsertionAdapter =
        EntityInsertionAdapter(14)

    private val focusingOfAttentionConfigAdapter: EntityInsertionAdapter =
        EntityInsertionAdapter(15)

    private val greenDotConfigAdapter: EntityInsertionAdapter =
        EntityInsertionAdapter(16)

    private val lineOfSightConfigAdapter: EntityInsertionAdapter =
        EntityInsertionAdapter(17)

    private val mathematicsConfigAdapter: EntityInsertionAdapter =
        EntityInsertionAdapter(18)

    private val solveRexConfigAdapter: EntityInsertionAdapter =
        EntityInsertionAdapter(19)

    private val weldeVioConfigAdapter: EntityInsertionAdapter =
        EntityInsertionAdapter(20)

    /**
     * RunningWords and MideLia configs use kinds 0 and 1, below the result kinds.
     */
    private val runningWordsConfigAdapter: EntityInsertionAdapter =
        EntityInsertionAdapter(0)

    private val mideLiaConfigAdapter: EntityInsertionAdapter =
        EntityInsertionAdapter(1)

    /** Inserts each row into its table, all in one transaction (a restored backup). */
    override suspend fun insertAll(entities: List<*>) {
        // The flags ask for a writable connection and a transaction, so if any insert throws,
        // nothing from the batch is committed. An empty list runs the transaction with no rows.
        performSuspending(db, false, true) { connection ->
            for (entity in entities) {
                // The first matching branch wins. A null element or any unlisted type reaches else
                // and throws; for example, in [score, null] the null fails and the score row is
                // not kept either.
                val adapter = when (entity) {
                    is ScoreResultEntity -> __insertionAdapterOfScoreResultEntity
                    is TimeResultEntity -> __insertionAdapterOfTimeResultEntity
                    is SpeedResultEntity -> __insertionAdapterOfSpeedResultEntity
                    is MistakeResultEntity -> __insertionAdapterOfMistakeResultEntity
                    is CompositeResultEntity -> __insertionAdapterOfCompositeResultEntity
                    is CourseResultEntity -> __insertionAdapterOfCourseResultEntity
                    is CourseToTrainingResultEntity -> __insertionAdapterOfCourseToTrainingResultEntity
                    is TrainingResultEntity -> __insertionAdapterOfExerciseSetResultEntity
                    is BlockOfWordsConfigEntity -> blockOfWordsConfigAdapter
                    is ConfigTemplateEntity -> configTemplateAdapter
                    is CustomTrainingEntity -> customTrainingAdapter
                    is ColumnsOfWordsConfigEntity -> columnsOfWordsConfigAdapter
                    is FlashOfWordsConfigEntity -> flashOfWordsConfigAdapter
                    is FocusingOfAttentionConfigEntity -> focusingOfAttentionConfigAdapter
                    is GreenDotConfigEntity -> greenDotConfigAdapter
                    is LineOfSightConfigEntity -> lineOfSightConfigAdapter
                    is MathematicsConfigEntity -> mathematicsConfigAdapter
                    is SolveRexConfigEntity -> solveRexConfigAdapter
                    is WeldeVioConfigEntity -> weldeVioConfigAdapter
                    is RunningWordsConfigEntity -> runningWordsConfigAdapter
                    is MideLiaConfigEntity -> mideLiaConfigAdapter
                    else -> throw IllegalArgumentException("No table for $entity")
                }
                // insert prepares this adapter's query on the connection, binds the entity through
                // bind and runs it, so a constraint conflict under OR ABORT throws here.
                adapter.insert(connection, entity)
            }
        }
    }

    companion object
}
