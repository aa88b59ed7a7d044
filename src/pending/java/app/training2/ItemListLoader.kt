/*
 * Answers one suspend call by integer kind. Kinds 0 through 10 each pass the TrainingRepository
 * database and a ScoreResultQuery to f0_2.R, then map every returned row to its domain or
 * materialized form. The query is built from the two stored longs plus a number fixed per kind.
 * Any other kind treats owner as a d3_2 and the input as a z_2, and runs a pre step, a remainder
 * step and a post step whose results are combined through d. Because owner is held as Any, every
 * branch casts it, and the constructor used decides which cast can succeed.
 */
package app.training2

import app.coroutines2.d3_2
import he.f0_2
import app.utils.toDomain
import m8.toDomain
import ma.toDomain
import app.data.dao.ScoreResultQuery
import app.compat.toMaterialized
import app.data.dao2.AttemptDaoImpl
import app.data.dao2.CapabilityDaoImpl
import app.data.dao2.CardDaoImpl
import app.data.dao2.MaterializedDaoImpl
import app.data.dao2.OrderDaoImpl
import app.data.dao2.QuizSetDaoImpl
import app.data.dao2.RankDaoImpl
import app.data.dao2.RankingDaoImpl
import app.data.dao2.ResultDaoImpl
import app.data.dao2.ScoreResultDaoImpl
import app.data.dao2.ScratchDaoImpl
import app.data.result.AttemptEntity
import app.data.result.CapabilityEntity
import app.data.result.CardEntity
import app.data.result.MaterializedEntity
import app.data.result.OrderEntity
import app.data.result.QuizSetEntity
import app.data.result.RankEntity
import app.data.result.RankingEntity
import app.data.result.ResultEntity
import app.data.result.ScoreResultEntity
import app.data.result.ScratchEntity
import v3.z_2
import app.util2.toMaterialized

/**
 * Owner is typed Any so one class can serve both the repository branches and the d3_2 branch.
 */
internal class ItemListLoader private constructor(
    private val kind: Int,
    private val owner: Any,
    private val source: Long,
    private val secondarySource: Long,
) {
    /**
     * Callers must pass a kind from 0 to 10; any other kind reaches the else branch, where casting
     * a TrainingRepository to d3_2 throws.
     */
    constructor(owner: TrainingRepository, source: Long, secondarySource: Long, kind: Int) :
        this(kind, owner, source, secondarySource)

    /**
     * Fixes kind 11, so only the else branch runs; the zero longs are never read there.
     */
    constructor(target: d3_2) : this(11, target, 0L, 0L)

    // Kinds 0..10 load rows in the range [source, secondarySource] and map them; the input is then unused.
    // Kind 11 takes a z_2 input and runs it through the d3_2 chain.
    public open suspend operator fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            // The cast is unchecked on the element type, so a row of the wrong entity type fails
            // only when map reaches it.
            @Suppress("UNCHECKED_CAST")
            val rows = f0_2.R(
                ((owner as TrainingRepository).database.scoreResultDao() as ScoreResultDaoImpl).db,
                true, false, ScoreResultQuery(source, secondarySource, 12),
            ) as Iterable<ScoreResultEntity>
            // map builds a new list in the order f0_2.R returned the rows; no rows gives an empty
            // list.
            rows.map { it.toDomain() }
        }
        1 -> {
            // Each kind pairs its DAO with its own third ScoreResultQuery argument, here 7;
            // changing one without the other mismatches the entity cast.
            @Suppress("UNCHECKED_CAST")
            val rows = f0_2.R(
                ((owner as TrainingRepository).database.rankDao() as RankDaoImpl).db,
                true, false, ScoreResultQuery(source, secondarySource, 7),
            ) as Iterable<RankEntity>
            rows.map { it.toDomain() }
        }
        2 -> {
            @Suppress("UNCHECKED_CAST")
            val rows = f0_2.R(
                ((owner as TrainingRepository).database.rankingDao() as RankingDaoImpl).db,
                true, false, ScoreResultQuery(source, secondarySource, 11),
            ) as Iterable<RankingEntity>
            rows.map { it.toDomain() }
        }
        3 -> {
            @Suppress("UNCHECKED_CAST")
            val rows = f0_2.R(
                ((owner as TrainingRepository).database.resultDao() as ResultDaoImpl).db,
                true, false, ScoreResultQuery(source, secondarySource, 8),
            ) as Iterable<ResultEntity>
            rows.map { it.toDomain() }
        }
        4 -> {
            @Suppress("UNCHECKED_CAST")
            val rows = f0_2.R(
                ((owner as TrainingRepository).database.materializedDao() as MaterializedDaoImpl).db,
                true, false, ScoreResultQuery(source, secondarySource, 5),
            ) as Iterable<MaterializedEntity>
            rows.map { it.toMaterialized() }
        }
        5 -> {
            @Suppress("UNCHECKED_CAST")
            val rows = f0_2.R(
                ((owner as TrainingRepository).database.cardDao() as CardDaoImpl).db,
                true, false, ScoreResultQuery(source, secondarySource, 3),
            ) as Iterable<CardEntity>
            rows.map { it.toDomain() }
        }
        6 -> {
            @Suppress("UNCHECKED_CAST")
            val rows = f0_2.R(
                ((owner as TrainingRepository).database.attemptDao() as AttemptDaoImpl).db,
                true, false, ScoreResultQuery(source, secondarySource, 2),
            ) as Iterable<AttemptEntity>
            rows.map { it.toDomain() }
        }
        7 -> {
            @Suppress("UNCHECKED_CAST")
            val rows = f0_2.R(
                ((owner as TrainingRepository).database.capabilityDao() as CapabilityDaoImpl).db,
                true, false, ScoreResultQuery(source, secondarySource, 4),
            ) as Iterable<CapabilityEntity>
            rows.map { it.toDomain() }
        }
        8 -> {
            @Suppress("UNCHECKED_CAST")
            val rows = f0_2.R(
                ((owner as TrainingRepository).database.orderDao() as OrderDaoImpl).db,
                true, false, ScoreResultQuery(source, secondarySource, 6),
            ) as Iterable<OrderEntity>
            rows.map { it.toMaterialized() }
        }
        9 -> {
            @Suppress("UNCHECKED_CAST")
            val rows = f0_2.R(
                ((owner as TrainingRepository).database.scratchDao() as ScratchDaoImpl).db,
                true, false, ScoreResultQuery(source, secondarySource, 10),
            ) as Iterable<ScratchEntity>
            rows.map { it.toDomain() }
        }
        10 -> {
            // Kind 10 reads quiz sets with query number 9, so kind and query number are not equal
            // and must be looked up per branch.
            @Suppress("UNCHECKED_CAST")
            val rows = f0_2.R(
                ((owner as TrainingRepository).database.quizSetDao() as QuizSetDaoImpl).db,
                true, false, ScoreResultQuery(source, secondarySource, 9),
            ) as Iterable<QuizSetEntity>
            rows.map { it.toDomain() }
        }
        else -> {
            // The else branch covers every kind outside 0 to 10, not only 11.
            val target = owner as d3_2
            // Throws if the input is null or not a z_2, since kinds 0 to 10 ignore the input but
            // this branch requires it.
            val initial = input as z_2
            // The pre-step result is combined into the input through d before the remainder is
            // computed, so the steps must keep this order.
            val preResult = target.f.c(initial)
            val afterPre = initial.d(preResult)
            val remaining = target.a(afterPre)
            // The post step receives both afterPre combined with the remainder and the remainder
            // itself.
            val postResult = target.f.a(afterPre.d(remaining), remaining)
            // What the chain consumed: the input less what is left after the post step
            // (the remainder less the post-step result).
            initial.d(remaining.d(postResult))
        }
    }
}
