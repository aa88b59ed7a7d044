/*
 * Picks a training-result table by an integer case index, runs one query on that DAO's database
 * through f0_2.R, and turns the returned entities into result models. The class is a suspending
 * function value: a caller invokes it with a CoroutineScope and gets back Any?. Every branch
 * follows the same path. It takes a DAO from repository.database and casts it to its generated
 * implementation to reach db. It builds a TrainingQuery or QueryDispatcher from itemId and a fixed
 * number, casts what R returns, and maps it with the matching extension function.
 */
package app.training2

import dao.BlockOfWordsDao_Impl
import dao.ColumnsOfWordsDao_Impl
import dao.FlashOfWordsDao_Impl
import dao.FocusingOfAttentionDao_Impl
import dao.LineOfSightDao_Impl
import dao.MathematicsDao_Impl
import dao.RememberNumbersDao_Impl
import dao.RememberWordsDao_Impl
import dao.RunningWordsDao_Impl
import dao.SchulteTableDao_Impl
import app.data.dao2.TrainingQuery
import app.data.result.BlockOfWordsResultEntity
import app.data.result.ColumnsOfWordsResultEntity
import app.data.result.FlashOfWordsResultEntity
import app.data.result.FocusingOfAttentionResultEntity
import entity.LineOfSightResultEntity
import app.data.result.MathematicsResultEntity
import app.data.result.SolveRexResultEntity
import app.data.result.WeldeVioResultEntity
import entity.RunningWordsResultEntity
import entity.SchulteTableResultEntity
import focusing.toFocusingOfAttentionResult
import he.f0_2
import kotlinx.coroutines.CoroutineScope
import lineofsight.toLineOfSightResult
import mappers.toColumnsOfWordsResult
import mappers.toFlashOfWordsResult
import mappers.toRememberNumbersResult
import mappers.toRememberWordsResult
import mappers.toRunningWordsResult
import mappers.toSchulteTableResult
import app.data.query.QueryDispatcher
import trainingmappers.toBlockOfWordsResult
import trainingmappers.toMathematicsResult

// Reads one training result (cases 0-8) or all results (cases 9 and up) for itemId
// from the matching DAO and maps them to their models.
class ItemFetchLambda(
    val caseIndex: Int,
    val itemId: Long?,
    val repository: TrainingRepository
) : suspend (CoroutineScope) -> Any? {
    /**
     * The scope argument is not used, because the whole result comes from invokeSuspend.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = invokeSuspend()

    /**
     * Callers must cast the Any? result themselves. Indices 0 to 8 give one nullable model and any
     * other index gives a List: caseIndex 3 yields one Schulte table result or null, while
     * caseIndex 12 yields a List of Mathematics results.
     */
    suspend fun invokeSuspend(): Any? = when (caseIndex) {
        0 -> {
            // requireNotNull throws IllegalArgumentException when itemId is null, before any DAO
            // is touched, and the same guard opens cases 1 through 8.
            val id = requireNotNull(itemId)
            // The cast on the next line throws ClassCastException if the database hands back a DAO
            // of any other class, since only the generated implementation's db is read.
            val dao = repository.database.focusingOfAttentionDao()
            (f0_2.R((dao as FocusingOfAttentionDao_Impl).db, true, false, QueryDispatcher(id, 25)) as FocusingOfAttentionResultEntity?)
                ?.toFocusingOfAttentionResult()
        }
        // R's result is cast to a nullable type, so when R returns null the safe call skips the
        // mapper and this case yields null instead of throwing.
        1 -> {
            val id = requireNotNull(itemId)
            // weldeVioDao is read through RememberWordsDao_Impl and mapped with
            // toRememberWordsResult, so the case index, the DAO and the mapper must change
            // together.
            val dao = repository.database.weldeVioDao()
            (f0_2.R((dao as RememberWordsDao_Impl).db, true, false, TrainingQuery(id, 13)) as WeldeVioResultEntity?)
                ?.toRememberWordsResult()
        }
        2 -> {
            val id = requireNotNull(itemId)
            // solveRexDao pairs with RememberNumbersDao_Impl and toRememberNumbersResult, the same
            // pairing the else branch uses.
            val dao = repository.database.solveRexDao()
            (f0_2.R((dao as RememberNumbersDao_Impl).db, true, false, TrainingQuery(id, 9)) as SolveRexResultEntity?)
                ?.toRememberNumbersResult()
        }
        3 -> {
            val id = requireNotNull(itemId)
            // mideLiaDao is read through SchulteTableDao_Impl, as in case 9.
            val dao = repository.database.mideLiaDao()
            (f0_2.R((dao as SchulteTableDao_Impl).db, true, false, TrainingQuery(id, 22)) as SchulteTableResultEntity?)
                ?.toSchulteTableResult()
        }
        4 -> {
            val id = requireNotNull(itemId)
            val dao = repository.database.lineOfSightDao()
            (f0_2.R((dao as LineOfSightDao_Impl).db, true, false, TrainingQuery(id, 0)) as LineOfSightResultEntity?)
                ?.toLineOfSightResult()
        }
        5 -> {
            val id = requireNotNull(itemId)
            val dao = repository.database.runningWordsDao()
            (f0_2.R((dao as RunningWordsDao_Impl).db, true, false, TrainingQuery(id, 18)) as RunningWordsResultEntity?)
                ?.toRunningWordsResult()
        }
        6 -> {
            val id = requireNotNull(itemId)
            val dao = repository.database.mathematicsDao()
            (f0_2.R((dao as MathematicsDao_Impl).db, true, false, TrainingQuery(id, 6)) as MathematicsResultEntity?)
                ?.toMathematicsResult()
        }
        7 -> {
            val id = requireNotNull(itemId)
            // Cases 0, 7 and 8 build a QueryDispatcher, while the other single-result cases build
            // a TrainingQuery; both take itemId and a fixed number.
            val dao = repository.database.columnsOfWordsDao()
            (f0_2.R((dao as ColumnsOfWordsDao_Impl).db, true, false, QueryDispatcher(id, 16)) as ColumnsOfWordsResultEntity?)
                ?.toColumnsOfWordsResult()
        }
        8 -> {
            val id = requireNotNull(itemId)
            val dao = repository.database.flashOfWordsDao()
            (f0_2.R((dao as FlashOfWordsDao_Impl).db, true, false, QueryDispatcher(id, 19)) as FlashOfWordsResultEntity?)
                ?.toFlashOfWordsResult()
        }
        // From here on, a null itemId makes itemId!! throw NullPointerException rather than
        // IllegalArgumentException. Because arguments are evaluated left to right, this happens
        // only after the DAO lookup and cast.
        9 -> {
            // R's result is cast to a non-null Iterable, so a null return throws
            // NullPointerException. The element type is not checked by the cast, so a wrong
            // element class shows up as ClassCastException inside map.
            val dao = repository.database.mideLiaDao()
            (f0_2.R((dao as SchulteTableDao_Impl).db, true, false, TrainingQuery(itemId!!, 25)) as Iterable<SchulteTableResultEntity>).map { result ->
                result.toSchulteTableResult()
            }
        }
        // map keeps the order in which R's result iterates and gives an empty List when it holds
        // no entities.
        10 -> {
            val dao = repository.database.lineOfSightDao()
            (f0_2.R((dao as LineOfSightDao_Impl).db, true, false, TrainingQuery(itemId!!, 3)) as Iterable<LineOfSightResultEntity>).map { result ->
                result.toLineOfSightResult()
            }
        }
        11 -> {
            val dao = repository.database.runningWordsDao()
            (f0_2.R((dao as RunningWordsDao_Impl).db, true, false, TrainingQuery(itemId!!, 19)) as Iterable<RunningWordsResultEntity>).map { result ->
                result.toRunningWordsResult()
            }
        }
        12 -> {
            val dao = repository.database.mathematicsDao()
            (f0_2.R((dao as MathematicsDao_Impl).db, true, false, TrainingQuery(itemId!!, 4)) as Iterable<MathematicsResultEntity>).map { result ->
                result.toMathematicsResult()
            }
        }
        13 -> {
            val dao = repository.database.columnsOfWordsDao()
            (f0_2.R((dao as ColumnsOfWordsDao_Impl).db, true, false, QueryDispatcher(itemId!!, 17)) as Iterable<ColumnsOfWordsResultEntity>).map { result ->
                result.toColumnsOfWordsResult()
            }
        }
        14 -> {
            // Case 14 is the only one using blockOfWordsDao, so no index returns a single
            // block-of-words result.
            val dao = repository.database.blockOfWordsDao()
            (f0_2.R((dao as BlockOfWordsDao_Impl).db, true, false, QueryDispatcher(itemId!!, 10)) as Iterable<BlockOfWordsResultEntity>).map { result ->
                result.toBlockOfWordsResult()
            }
        }
        15 -> {
            val dao = repository.database.flashOfWordsDao()
            (f0_2.R((dao as FlashOfWordsDao_Impl).db, true, false, QueryDispatcher(itemId!!, 22)) as Iterable<FlashOfWordsResultEntity>).map { result ->
                result.toFlashOfWordsResult()
            }
        }
        16 -> {
            // Cases 0 and 16 share focusingOfAttentionDao and differ in the number passed to
            // QueryDispatcher and in whether one entity or an Iterable is expected.
            val dao = repository.database.focusingOfAttentionDao()
            (f0_2.R((dao as FocusingOfAttentionDao_Impl).db, true, false, QueryDispatcher(itemId!!, 26)) as Iterable<FocusingOfAttentionResultEntity>).map { result ->
                result.toFocusingOfAttentionResult()
            }
        }
        17 -> {
            // This is the last listed index; 18 and all unlisted indices fall to the else branch.
            val dao = repository.database.weldeVioDao()
            (f0_2.R((dao as RememberWordsDao_Impl).db, true, false, TrainingQuery(itemId!!, 17)) as Iterable<WeldeVioResultEntity>).map { result ->
                result.toRememberWordsResult()
            }
        }
        else -> {
            // The else branch covers index 18 and every index not listed above, including negative
            // ones, so an out-of-range index silently reads SolveRex results.
            val dao = repository.database.solveRexDao()
            (f0_2.R((dao as RememberNumbersDao_Impl).db, true, false, TrainingQuery(itemId!!, 12)) as Iterable<SolveRexResultEntity>).map { result ->
                result.toRememberNumbersResult()
            }
        }
    }
}
