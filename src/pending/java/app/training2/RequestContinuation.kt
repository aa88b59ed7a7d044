/*
 * Wraps one database call on the training repository as a suspendable function object, so a caller
 * can hold the repository, an input entity and a case number, and run the chosen call later. When
 * invoked, caseIndex picks three things: which config DAO to take from service.database, which
 * concrete config type the input is cast to, and which fields go into the lambda object. That
 * lambda is passed to he.f0_2.R together with the DAO's db. Every numbered case passes true and
 * false as R's second and third arguments, so the branches differ only in DAO, input type and
 * lambda. Whatever R or deleteTask returns is handed back unchanged as Any?.
 */
package app.training2

import app.chart3.LineOfSightConfigQuery
import app.template.EntityId
import app.data.mode.ComplexFieldConfig
import app.data.mode.ComplexityConfig
import app.data.mode.DurationConfig
import app.data.mode.FieldConfig
import app.data.mode.FieldTypeConfig
import app.data.mode.GreenDotConfig
import app.data.mode.GridConfig
import app.data.mode.ModeConfig
import app.data.mode.MideLiaConfig
import app.data.mode.SpanConfig
import app.data.mode.TimeConfig
import app.data.query.QueryDispatcher
import app.reader.IndexedLambda
import app.dispatch2.LambdaAdapter
import app.data.dao2.BlockOfWordsConfigDao
import app.data.dao2.ColumnsOfWordsConfigDao
import app.data.dao2.FlashOfWordsConfigDao
import app.data.dao2.FocusingOfAttentionConfigDao
import app.data.dao2.GreenDotConfigDao
import app.data.dao2.LineOfSightConfigDao
import app.data.dao2.MathematicsConfigDao
import app.chart3.MultiModeLambda
import app.data.dao2.SolveRexConfigDao
import app.data.dao2.WeldeVioConfigDao
import app.data.dao2.RunningWordsConfigDao
import app.data.dao2.SchulteConfigIdQuery
import app.data.dao2.MideLiaConfigDao
import app.data.dao2.WordsConfigIdQuery

/**
 * Each instance fixes one branch when it is built, because caseIndex is read only in invoke. The
 * input must already be the config type that branch casts to; otherwise the cast throws
 * ClassCastException after the DAO getter has run but before R is called.
 */
class RequestContinuation(
    @JvmField val service: TrainingRepository,
    @JvmField val input: EntityId,
    @JvmField val caseIndex: Int
) : suspend (v10.c0_2) -> Any? {
    // Runs the database write picked by caseIndex; any index past 19 hands the input to deleteTask.
    override suspend fun invoke(scope: v10.c0_2): Any? = when (caseIndex) {
        // Both casts in each branch are unchecked as-casts: the DAO must be the concrete class
        // named, and the input must match. For example, caseIndex 0 with a TimeConfig input fails
        // at the FieldTypeConfig cast with ClassCastException.
        0 -> {
            val dao = service.database.focusingOfAttentionConfigDao()
            val entity = (input as FieldTypeConfig).entity
            he.f0_2.R((dao as FocusingOfAttentionConfigDao).db, true, false, LambdaAdapter(entity, 18))
        }
        // Id-based branches such as this one give the lambda only the input's id, while the
        // LambdaAdapter branches (0, 5, 7) give it the whole entity.
        1 -> {
            val dao = service.database.solveRexConfigDao()
            val id = (input as TimeConfig).id
            he.f0_2.R((dao as SolveRexConfigDao).db, true, false, MultiModeLambda(id, 14))
        }
        2 -> {
            val dao = service.database.weldeVioConfigDao()
            val id = (input as DurationConfig).id
            he.f0_2.R((dao as WeldeVioConfigDao).db, true, false, MultiModeLambda(id, 11))
        }
        3 -> {
            val dao = service.database.mideLiaConfigDao()
            // Five config fields are forwarded in this order: configId, preset, alternateMode,
            // mode, enabled. Reordering them changes which SchulteConfigIdQuery parameter receives
            // each value.
            val config = input as MideLiaConfig
            he.f0_2.R(
                (dao as MideLiaConfigDao).db,
                true,
                false,
                SchulteConfigIdQuery(config.configId, config.preset, config.alternateMode, config.mode, config.enabled)
            )
        }
        4 -> {
            val dao = service.database.lineOfSightConfigDao()
            // Only configId, preset and field are taken from the ComplexFieldConfig. Any other
            // property it has does not reach LineOfSightConfigQuery.
            val config = input as ComplexFieldConfig
            he.f0_2.R(
                (dao as LineOfSightConfigDao).db,
                true,
                false,
                LineOfSightConfigQuery(config.configId, config.preset, config.field)
            )
        }
        5 -> {
            val dao = service.database.runningWordsConfigDao()
            val entity = (input as ModeConfig).entity
            he.f0_2.R((dao as RunningWordsConfigDao).db, true, false, LambdaAdapter(entity, 20))
        }
        6 -> {
            val dao = service.database.greenDotConfigDao()
            val id = (input as GreenDotConfig).id
            he.f0_2.R((dao as GreenDotConfigDao).db, true, false, QueryDispatcher(id, 29))
        }
        7 -> {
            val dao = service.database.mathematicsConfigDao()
            val entity = (input as ComplexityConfig).entity
            he.f0_2.R((dao as MathematicsConfigDao).db, true, false, LambdaAdapter(entity, 19))
        }
        8 -> {
            val dao = service.database.columnsOfWordsConfigDao()
            // GridConfig contributes configId, preset, time and mode, in that order, to
            // WordsConfigIdQuery.
            val config = input as GridConfig
            he.f0_2.R(
                (dao as ColumnsOfWordsConfigDao).db,
                true,
                false,
                WordsConfigIdQuery(config.configId, config.preset, config.time, config.mode)
            )
        }
        9 -> {
            val dao = service.database.blockOfWordsConfigDao()
            val id = (input as SpanConfig).id
            he.f0_2.R((dao as BlockOfWordsConfigDao).db, true, false, QueryDispatcher(id, 13))
        }
        10 -> {
            val dao = service.database.flashOfWordsConfigDao()
            val config = input as FieldConfig
            // Unlike the single-value id branches, IndexedLambda receives two values from the
            // FieldConfig, its id and its field.
            he.f0_2.R((dao as FlashOfWordsConfigDao).db, true, false, IndexedLambda(config.id, config.field, 4))
        }
        // Cases 11 through 18 build exactly the same calls as cases 3 through 10, and case 19 the
        // same as case 0, so each of those DAO calls is reachable from two indexes. A change to
        // one branch has to be mirrored in its twin if both indexes are to keep behaving alike.
        11 -> {
            val dao = service.database.mideLiaConfigDao()
            val config = input as MideLiaConfig
            he.f0_2.R(
                (dao as MideLiaConfigDao).db,
                true,
                false,
                SchulteConfigIdQuery(config.configId, config.preset, config.alternateMode, config.mode, config.enabled)
            )
        }
        12 -> {
            val dao = service.database.lineOfSightConfigDao()
            val config = input as ComplexFieldConfig
            he.f0_2.R(
                (dao as LineOfSightConfigDao).db,
                true,
                false,
                LineOfSightConfigQuery(config.configId, config.preset, config.field)
            )
        }
        13 -> {
            val dao = service.database.runningWordsConfigDao()
            val entity = (input as ModeConfig).entity
            he.f0_2.R((dao as RunningWordsConfigDao).db, true, false, LambdaAdapter(entity, 20))
        }
        14 -> {
            val dao = service.database.greenDotConfigDao()
            val id = (input as GreenDotConfig).id
            he.f0_2.R((dao as GreenDotConfigDao).db, true, false, QueryDispatcher(id, 29))
        }
        15 -> {
            val dao = service.database.mathematicsConfigDao()
            val entity = (input as ComplexityConfig).entity
            he.f0_2.R((dao as MathematicsConfigDao).db, true, false, LambdaAdapter(entity, 19))
        }
        16 -> {
            val dao = service.database.columnsOfWordsConfigDao()
            val config = input as GridConfig
            he.f0_2.R(
                (dao as ColumnsOfWordsConfigDao).db,
                true,
                false,
                WordsConfigIdQuery(config.configId, config.preset, config.time, config.mode)
            )
        }
        17 -> {
            val dao = service.database.blockOfWordsConfigDao()
            val id = (input as SpanConfig).id
            he.f0_2.R((dao as BlockOfWordsConfigDao).db, true, false, QueryDispatcher(id, 13))
        }
        18 -> {
            val dao = service.database.flashOfWordsConfigDao()
            val config = input as FieldConfig
            he.f0_2.R((dao as FlashOfWordsConfigDao).db, true, false, IndexedLambda(config.id, config.field, 4))
        }
        // Index 19 is the highest one handled. Any value of 20 or more, and any negative index,
        // falls to the else branch, which passes the same input to deleteTask without a cast.
        19 -> {
            val dao = service.database.focusingOfAttentionConfigDao()
            val entity = (input as FieldTypeConfig).entity
            he.f0_2.R((dao as FocusingOfAttentionConfigDao).db, true, false, LambdaAdapter(entity, 18))
        }
        else -> service.deleteTask(input)
    }
}
