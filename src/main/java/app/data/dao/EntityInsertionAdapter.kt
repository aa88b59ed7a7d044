/*
 * Maps each integer kind to one INSERT statement and the matching way to bind an entity's fields
 * into it, so one adapter class serves many tables. Room's EntityInsertAdapter calls createQuery
 * for the SQL and bind to fill its placeholders for each row. Both switch on the same kind, so the
 * entity passed in must be the type that kind's bind branch casts to. Placeholder positions in
 * bind follow the column order written in each query, not the entity's field order. Kinds 0 to 27
 * each have their own text, and any other value, negatives included, falls back to the TimeResult
 * statement.
 */
package app.data.dao

import app.data.convert.TrainingConverters
import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.config.entity.BlockOfWordsConfigEntity
import app.config.entity.ColumnsOfWordsConfigEntity
import app.config.entity.ConfigTemplateEntity
import app.config.entity.FlashOfWordsConfigEntity
import app.config.entity.FocusingOfAttentionConfigEntity
import app.config.entity.GreenDotConfigEntity
import app.config.entity.LineOfSightConfigEntity
import app.config.entity.MathematicsConfigEntity
import app.config.entity.SolveRexConfigEntity
import app.config.entity.WeldeVioConfigEntity
import app.config.entity.RunningWordsConfigEntity
import app.config.entity.MideLiaConfigEntity
import app.data.result.CompositeResultEntity
import app.data.result.MistakeResultEntity
import app.data.result.ScoreResultEntity
import app.data.result.SpeedResultEntity
import app.data.result.TimeResultEntity
import app.data.training.CourseResultEntity
import app.data.training.CourseToTrainingResultEntity
import app.data.training.CustomTrainingEntity
import app.data.training.TrainingResultEntity
import app.exercise2.ExerciseIdMapper

// One insert adapter per entity table, selected by kind.
class EntityInsertionAdapter(
    val kind: Int,
) : EntityInsertAdapter<Any>() {
    /**
     * Most queries wrap the id placeholder in nullif(?, 0), so a bound id of 0 becomes NULL and an
     * entity whose id is still 0 does not store a literal 0, while any other id is written as
     * given. Statements without nullif, such as CompositeResult, the CourseToExerciseSetResult
     * link table and CustomTraining, store every bound value, zero included. OR ABORT makes a
     * constraint conflict fail the statement with an error.
     */
    override fun createQuery(): String = when (kind) {
        // Here mode comes before id, so bind puts mode at index 1 and id at index 2; changing the
        // order on only one side would write the id into mode.
        0 -> "INSERT OR ABORT INTO `RunningWordsConfig` (`mode`,`id`) VALUES (?,nullif(?, 0))"
        1 -> "INSERT OR ABORT INTO `MideLiaConfig` (`rowCount`,`columnCount`,`isShuffleMode`,`isColoredMode`,`isFullscreenMode`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))"
        2 -> "INSERT OR ABORT INTO `ScoreResult` (`id`,`score`,`timeInMillis`,`exercise`) VALUES (nullif(?, 0),?,?,?)"
        3 -> "INSERT OR ABORT INTO `TimeResult` (`id`,`time`) VALUES (nullif(?, 0),?)"
        4 -> "INSERT OR ABORT INTO `SpeedResult` (`id`,`maxSpeed`,`averageSpeed`) VALUES (nullif(?, 0),?,?)"
        5 -> "INSERT OR ABORT INTO `MistakeResult` (`id`,`mistakeCount`,`foundMistakeCount`) VALUES (nullif(?, 0),?,?)"
        // CompositeResult has no id column of its own and stores five ids, so a 0 in any of them
        // is written as 0.
        6 -> "INSERT OR ABORT INTO `CompositeResult` (`scoreResultId`,`configId`,`speedResultId`,`timeResultId`,`mistakeResultId`) VALUES (?,?,?,?,?)"
        7 -> "INSERT OR ABORT INTO `CourseResult` (`id`,`timeInMillis`,`score`) VALUES (nullif(?, 0),?,?)"
        // The exerciseSetResultId column is listed first, and bind follows that order.
        8 -> "INSERT OR ABORT INTO `CourseToExerciseSetResult` (`exerciseSetResultId`,`courseResultId`) VALUES (?,?)"
        // exerciseResultIds goes in as a single text value, bound with bindText in the kind 9
        // branch.
        9 -> "INSERT OR ABORT INTO `ExerciseSetResult` (`id`,`exerciseSetId`,`timeInMillis`,`exerciseResultIds`,`score`) VALUES (nullif(?, 0),?,?,?,?)"
        10 -> "INSERT OR ABORT INTO `BlockOfWordsConfig` (`duration`,`id`) VALUES (?,nullif(?, 0))"
        11 -> "INSERT OR ABORT INTO `ConfigTemplate` (`id`,`configId`,`exercise`,`title`,`order`,`color`) VALUES (nullif(?, 0),?,?,?,?,?)"
        // CustomTraining binds its id without nullif, so an id of 0 is inserted as 0.
        12 -> "INSERT OR ABORT INTO `CustomTraining` (`id`,`entries`,`title`,`icon`,`iconColor`,`isDeleted`,`wasRewarded`) VALUES (?,?,?,?,?,?,?)"
        13 -> "INSERT OR ABORT INTO `ColumnsOfWordsConfig` (`rowCount`,`columnCount`,`wordsPerItem`,`duration`,`id`) VALUES (?,?,?,?,nullif(?, 0))"
        14 -> "INSERT OR ABORT INTO `FlashOfWordsConfig` (`duration`,`fieldType`,`id`) VALUES (?,?,nullif(?, 0))"
        15 -> "INSERT OR ABORT INTO `FocusingOfAttentionConfig` (`fieldType`,`id`) VALUES (?,nullif(?, 0))"
        16 -> "INSERT OR ABORT INTO `GreenDotConfig` (`duration`,`id`) VALUES (?,nullif(?, 0))"
        17 -> "INSERT OR ABORT INTO `LineOfSightConfig` (`rowCount`,`columnCount`,`fieldType`,`id`) VALUES (?,?,?,nullif(?, 0))"
        18 -> "INSERT OR ABORT INTO `MathematicsConfig` (`complexity`,`id`) VALUES (?,nullif(?, 0))"
        // SolveRexConfig lists id before delay, the reverse of most config tables.
        19 -> "INSERT OR ABORT INTO `SolveRexConfig` (`id`,`delay`) VALUES (nullif(?, 0),?)"
        20 -> "INSERT OR ABORT INTO `WeldeVioConfig` (`id`,`delay`) VALUES (nullif(?, 0),?)"
        // Kinds 21 to 23 use the ConfigTemplate columns of kind 11 and differ only in conflict
        // rule; ABORT here fails the statement on a constraint conflict.
        21 -> "INSERT OR ABORT INTO `ConfigTemplate` (`id`,`configId`,`exercise`,`title`,`order`,`color`) VALUES (nullif(?, 0),?,?,?,?,?)"
        // OR IGNORE skips a row that would break a constraint without raising an error, leaving
        // the existing row as it was.
        22 -> "INSERT OR IGNORE INTO `ConfigTemplate` (`id`,`configId`,`exercise`,`title`,`order`,`color`) VALUES (nullif(?, 0),?,?,?,?,?)"
        // OR REPLACE deletes the conflicting row first and then inserts this one, so an existing
        // template with the same key is overwritten.
        23 -> "INSERT OR REPLACE INTO `ConfigTemplate` (`id`,`configId`,`exercise`,`title`,`order`,`color`) VALUES (nullif(?, 0),?,?,?,?,?)"
        // Kinds 24 to 27 repeat the statements of kinds 7, 8, 12 and 2 with the same conflict
        // rule.
        24 -> "INSERT OR ABORT INTO `CourseResult` (`id`,`timeInMillis`,`score`) VALUES (nullif(?, 0),?,?)"
        25 -> "INSERT OR ABORT INTO `CourseToExerciseSetResult` (`exerciseSetResultId`,`courseResultId`) VALUES (?,?)"
        26 -> "INSERT OR ABORT INTO `CustomTraining` (`id`,`entries`,`title`,`icon`,`iconColor`,`isDeleted`,`wasRewarded`) VALUES (?,?,?,?,?,?,?)"
        27 -> "INSERT OR ABORT INTO `ScoreResult` (`id`,`score`,`timeInMillis`,`exercise`) VALUES (nullif(?, 0),?,?,?)"
        else -> "INSERT OR ABORT INTO `TimeResult` (`id`,`time`) VALUES (nullif(?, 0),?)"
    }

    /**
     * Fills the placeholders of the statement from createQuery for the same kind; SQLite indices
     * start at 1. The cast in each branch throws ClassCastException if the entity is not the type
     * that kind expects, before any value is bound.
     */
    override fun bind(
        statement: SQLiteStatement,
        entity: Any,
    ) {
        when (kind) {
            0 -> {
                val _tmpEntity = entity as RunningWordsConfigEntity
                // mode is stored through its value property, which is bound directly as a Long.
                val _tmp = _tmpEntity.mode.value
                statement.bindLong(1, _tmp)
                // id goes last to match the column order, and a 0 here becomes NULL through
                // nullif.
                statement.bindLong(2, _tmpEntity.id)
            }

            1 -> {
                val _tmpEntity = entity as MideLiaConfigEntity
                statement.bindLong(1, _tmpEntity.rowCount.toLong())
                statement.bindLong(2, _tmpEntity.columnCount.toLong())
                // Booleans are stored as 1 or 0; for example, isShuffleMode true, isColoredMode
                // false and isFullscreenMode true bind 1, 0 and 1 at indices 3 to 5.
                val _tmp = if (_tmpEntity.isShuffleMode) 1L else 0L
                statement.bindLong(3, _tmp)
                val _tmp_1 = if (_tmpEntity.isColoredMode) 1L else 0L
                statement.bindLong(4, _tmp_1)
                val _tmp_2 = if (_tmpEntity.isFullscreenMode) 1L else 0L
                statement.bindLong(5, _tmp_2)
                statement.bindLong(6, _tmpEntity.id)
            }

            2 -> {
                val _tmpEntity = entity as ScoreResultEntity
                // For example, id 0, score 85 and timeInMillis 1200 bind 0, 85, 1200 and then the
                // exercise code; nullif turns that id into NULL.
                statement.bindLong(1, _tmpEntity.id)
                statement.bindLong(2, _tmpEntity.score.toLong())
                statement.bindLong(3, _tmpEntity.timeInMillis)
                // The exercise is stored as the integer code ExerciseIdMapper gives for it,
                // widened to Long.
                val _tmp = ExerciseIdMapper.getExerciseId(_tmpEntity.exercise)
                statement.bindLong(4, _tmp.toLong())
            }

            3 -> {
                val _tmpEntity = entity as TimeResultEntity
                statement.bindLong(1, _tmpEntity.id)
                statement.bindLong(2, _tmpEntity.time)
            }

            4 -> {
                val _tmpEntity = entity as SpeedResultEntity
                statement.bindLong(1, _tmpEntity.id)
                statement.bindLong(2, _tmpEntity.maxSpeed.toLong())
                statement.bindLong(3, _tmpEntity.averageSpeed.toLong())
            }

            5 -> {
                val _tmpEntity = entity as MistakeResultEntity
                statement.bindLong(1, _tmpEntity.id)
                statement.bindLong(2, _tmpEntity.mistakeCount.toLong())
                statement.bindLong(3, _tmpEntity.foundMistakeCount.toLong())
            }

            6 -> {
                val _tmpEntity = entity as CompositeResultEntity
                // The five ids bind in query order: score, config, speed, time, mistake, and none
                // passes through nullif.
                statement.bindLong(1, _tmpEntity.scoreResultId)
                statement.bindLong(2, _tmpEntity.configId)
                statement.bindLong(3, _tmpEntity.speedResultId)
                statement.bindLong(4, _tmpEntity.timeResultId)
                statement.bindLong(5, _tmpEntity.mistakeResultId)
            }

            7 -> {
                val _tmpEntity = entity as CourseResultEntity
                statement.bindLong(1, _tmpEntity.id)
                statement.bindLong(2, _tmpEntity.timeInMillis)
                statement.bindLong(3, _tmpEntity.score.toLong())
            }

            8 -> {
                val _tmpEntity = entity as CourseToTrainingResultEntity
                // The set result id binds at index 1 and the course result id at index 2, as the
                // query lists them.
                statement.bindLong(1, _tmpEntity.exerciseSetResultId)
                statement.bindLong(2, _tmpEntity.courseResultId)
            }

            9 -> {
                // TrainingResultEntity rows are written into the ExerciseSetResult table.
                val _tmpEntity = entity as TrainingResultEntity
                statement.bindLong(1, _tmpEntity.id)
                statement.bindLong(2, _tmpEntity.exerciseSetId)
                statement.bindLong(3, _tmpEntity.timeInMillis)
                // TrainingConverters.fromIdList turns the id list into one string, which bindText
                // stores at index 4.
                val _tmp = TrainingConverters.fromIdList(_tmpEntity.exerciseResultIds)
                statement.bindText(4, _tmp)
                statement.bindLong(5, _tmpEntity.score.toLong())
            }

            10 -> {
                val _tmpEntity = entity as BlockOfWordsConfigEntity
                // duration is already a Long and is bound unchanged.
                statement.bindLong(1, _tmpEntity.duration)
                statement.bindLong(2, _tmpEntity.id)
            }

            11 -> {
                val _tmpEntity = entity as ConfigTemplateEntity
                statement.bindLong(1, _tmpEntity.id)
                statement.bindLong(2, _tmpEntity.configId)
                // Index 3 holds the exercise code, not the exercise itself, the same mapping as
                // the ScoreResult branch.
                val _tmp = ExerciseIdMapper.getExerciseId(_tmpEntity.exercise)
                statement.bindLong(3, _tmp.toLong())
                statement.bindText(4, _tmpEntity.title)
                statement.bindLong(5, _tmpEntity.order.toLong())
                // color is stored as the number TrainingConverters.colorIndex returns for it,
                // widened to Long.
                val _tmp_1 = TrainingConverters.colorIndex(_tmpEntity.color)
                statement.bindLong(6, _tmp_1.toLong())
            }

            12 -> {
                val _tmpEntity = entity as CustomTrainingEntity
                statement.bindLong(1, _tmpEntity.id)
                // All entries are stored as one text value produced by
                // TrainingConverters.fromEntries.
                val _tmp = TrainingConverters.fromEntries(_tmpEntity.entries)
                statement.bindText(2, _tmp)
                statement.bindText(3, _tmpEntity.title)
                // icon and iconColor are stored as the numbers the converters return, widened to
                // Long.
                val _tmp_1 = TrainingConverters.fromIcon(_tmpEntity.icon)
                statement.bindLong(4, _tmp_1.toLong())
                val _tmp_2 = TrainingConverters.fromIconColor(_tmpEntity.iconColor)
                statement.bindLong(5, _tmp_2.toLong())
                // Both flags are stored as 1 or 0 at indices 6 and 7.
                val _tmp_3 = if (_tmpEntity.isDeleted) 1L else 0L
                statement.bindLong(6, _tmp_3)
                val _tmp_4 = if (_tmpEntity.wasRewarded) 1L else 0L
                statement.bindLong(7, _tmp_4)
            }

            13 -> {
                val _tmpEntity = entity as ColumnsOfWordsConfigEntity
                statement.bindLong(1, _tmpEntity.rowCount.toLong())
                statement.bindLong(2, _tmpEntity.columnCount.toLong())
                statement.bindLong(3, _tmpEntity.wordsPerItem.toLong())
                statement.bindLong(4, _tmpEntity.duration)
                statement.bindLong(5, _tmpEntity.id)
            }

            14 -> {
                val _tmpEntity = entity as FlashOfWordsConfigEntity
                statement.bindLong(1, _tmpEntity.duration)
                // The converter's result is bound without toLong, unlike the LineOfSight field
                // type below.
                val _tmp = TrainingConverters.fromFlashOfWordsFieldType(_tmpEntity.fieldType)
                statement.bindLong(2, _tmp)
                statement.bindLong(3, _tmpEntity.id)
            }

            15 -> {
                val _tmpEntity = entity as FocusingOfAttentionConfigEntity
                // fieldType is numeric here and is widened directly, with no converter.
                statement.bindLong(1, _tmpEntity.fieldType.toLong())
                statement.bindLong(2, _tmpEntity.id)
            }

            16 -> {
                val _tmpEntity = entity as GreenDotConfigEntity
                statement.bindLong(1, _tmpEntity.duration)
                statement.bindLong(2, _tmpEntity.id)
            }

            17 -> {
                val _tmpEntity = entity as LineOfSightConfigEntity
                statement.bindLong(1, _tmpEntity.rowCount.toLong())
                statement.bindLong(2, _tmpEntity.columnCount.toLong())
                // The field type goes through TrainingConverters.fromLineOfSightFieldType and
                // lands at index 3, before id.
                val _tmp = TrainingConverters.fromLineOfSightFieldType(_tmpEntity.fieldType)
                statement.bindLong(3, _tmp.toLong())
                statement.bindLong(4, _tmpEntity.id)
            }

            18 -> {
                val _tmpEntity = entity as MathematicsConfigEntity
                // complexity is stored as the Long from TrainingConverters.fromComplexity.
                val _tmp = TrainingConverters.fromComplexity(_tmpEntity.complexity)
                statement.bindLong(1, _tmp)
                statement.bindLong(2, _tmpEntity.id)
            }

            19 -> {
                val _tmpEntity = entity as SolveRexConfigEntity
                // id binds first and delay second, as this query lists them.
                statement.bindLong(1, _tmpEntity.id)
                statement.bindLong(2, _tmpEntity.delay.toLong())
            }

            20 -> {
                val _tmpEntity = entity as WeldeVioConfigEntity
                statement.bindLong(1, _tmpEntity.id)
                statement.bindLong(2, _tmpEntity.delay.toLong())
            }

            // This binds exactly like kind 11, and so do kinds 22 and 23; only the conflict rule
            // in createQuery differs.
            21 -> {
                val _tmpEntity = entity as ConfigTemplateEntity
                statement.bindLong(1, _tmpEntity.id)
                statement.bindLong(2, _tmpEntity.configId)
                val _tmp = ExerciseIdMapper.getExerciseId(_tmpEntity.exercise)
                statement.bindLong(3, _tmp.toLong())
                statement.bindText(4, _tmpEntity.title)
                statement.bindLong(5, _tmpEntity.order.toLong())
                val _tmp_1 = TrainingConverters.colorIndex(_tmpEntity.color)
                statement.bindLong(6, _tmp_1.toLong())
            }

            22 -> {
                val _tmpEntity = entity as ConfigTemplateEntity
                statement.bindLong(1, _tmpEntity.id)
                statement.bindLong(2, _tmpEntity.configId)
                val _tmp = ExerciseIdMapper.getExerciseId(_tmpEntity.exercise)
                statement.bindLong(3, _tmp.toLong())
                statement.bindText(4, _tmpEntity.title)
                statement.bindLong(5, _tmpEntity.order.toLong())
                val _tmp_1 = TrainingConverters.colorIndex(_tmpEntity.color)
                statement.bindLong(6, _tmp_1.toLong())
            }

            23 -> {
                val _tmpEntity = entity as ConfigTemplateEntity
                statement.bindLong(1, _tmpEntity.id)
                statement.bindLong(2, _tmpEntity.configId)
                val _tmp = ExerciseIdMapper.getExerciseId(_tmpEntity.exercise)
                statement.bindLong(3, _tmp.toLong())
                statement.bindText(4, _tmpEntity.title)
                statement.bindLong(5, _tmpEntity.order.toLong())
                val _tmp_1 = TrainingConverters.colorIndex(_tmpEntity.color)
                statement.bindLong(6, _tmp_1.toLong())
            }

            // This binds the same as kind 7.
            24 -> {
                val _tmpEntity = entity as CourseResultEntity
                statement.bindLong(1, _tmpEntity.id)
                statement.bindLong(2, _tmpEntity.timeInMillis)
                statement.bindLong(3, _tmpEntity.score.toLong())
            }

            // This binds the same as kind 8.
            25 -> {
                val _tmpEntity = entity as CourseToTrainingResultEntity
                statement.bindLong(1, _tmpEntity.exerciseSetResultId)
                statement.bindLong(2, _tmpEntity.courseResultId)
            }

            // This binds the same as kind 12.
            26 -> {
                val _tmpEntity = entity as CustomTrainingEntity
                statement.bindLong(1, _tmpEntity.id)
                val _tmp = TrainingConverters.fromEntries(_tmpEntity.entries)
                statement.bindText(2, _tmp)
                statement.bindText(3, _tmpEntity.title)
                val _tmp_1 = TrainingConverters.fromIcon(_tmpEntity.icon)
                statement.bindLong(4, _tmp_1.toLong())
                val _tmp_2 = TrainingConverters.fromIconColor(_tmpEntity.iconColor)
                statement.bindLong(5, _tmp_2.toLong())
                val _tmp_3 = if (_tmpEntity.isDeleted) 1L else 0L
                statement.bindLong(6, _tmp_3)
                val _tmp_4 = if (_tmpEntity.wasRewarded) 1L else 0L
                statement.bindLong(7, _tmp_4)
            }

            // This binds the same as kind 2.
            27 -> {
                val _tmpEntity = entity as ScoreResultEntity
                statement.bindLong(1, _tmpEntity.id)
                statement.bindLong(2, _tmpEntity.score.toLong())
                statement.bindLong(3, _tmpEntity.timeInMillis)
                val _tmp = ExerciseIdMapper.getExerciseId(_tmpEntity.exercise)
                statement.bindLong(4, _tmp.toLong())
            }

            else -> {
                // This is the fallback for every unlisted kind and matches the TimeResult query in
                // createQuery's else branch.
                val _tmpEntity = entity as TimeResultEntity
                statement.bindLong(1, _tmpEntity.id)
                statement.bindLong(2, _tmpEntity.time)
            }
        }
    }
}
