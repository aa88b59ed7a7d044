/*
 * Takes each batch of config templates, groups it by exercise, loads the configs of each group
 * from the database by id, and sends the combined result downstream as one list. `emit` groups the
 * batch, `fetch` picks the table from the exercise, and `owner.makeList` pairs each group's
 * templates with its loaded configs.
 */
package app.training2

import conversion.toQuadrantsConfig
import converter.toBlockOfWordsConfig
import converter.toCellRecallConfig
import app.config.entity.ConfigTemplateEntity
import exercise.Exercise
import kotlinx.coroutines.flow.FlowCollector
import mapper.toColumnsOfWordsConfig
import mapper.toCountingSticksConfig
import mapper.toFlashOfWordsConfig
import mapper.toPhotoMemoryConfig
import mapper.toRememberWordsConfig
import mapper.toSchulteTableConfig
import mapping.toMemorisingProcedureConfig
import transform.toNumbersRunningConfig

internal class GroupingCollector(
    private val downstream: FlowCollector<List<Any>>,
    private val owner: TrainingRepository
) : FlowCollector<List<ConfigTemplateEntity>> {
    /**
     * One list goes downstream for each batch received, so an empty batch still emits an empty
     * list. Groups come out in the order each exercise first appears: for templates [A1, B1, A2],
     * A's output comes first, then B's.
     */
    override suspend fun emit(value: List<ConfigTemplateEntity>) {
        val buff = mutableListOf<Any>()
        for ((exercise, items) in value.groupBy { it.exercise }) {
            // Ids keep the group's order and duplicates are not removed.
            val ids = items.map { it.configId }
            val configs = fetch(exercise, ids)
            // makeList receives the whole group together with its configs, so the pairing of
            // templates to configs is left to it.
            buff += owner.makeList(items, configs)
        }
        downstream.emit(buff)
    }

    /**
     * Any ordinal without a branch throws, and the exception leaves `emit` before anything goes
     * downstream for that batch.
     */
    private suspend fun fetch(exercise: Exercise, ids: List<Long>): List<Any> {
        val buff = mutableListOf<Any>()
        val db = owner.database
        // Branches follow the declaration order of Exercise; missing positions have no config table
        when (exercise.ordinal) {
            0 -> buff += db.mideLiaConfigDao().findByIds(ids).map { it.toSchulteTableConfig() }
            1 -> buff += db.memorisingProcedureConfigDao().findByIds(ids).map { it.toMemorisingProcedureConfig() }
            2 -> buff += db.countingSticksConfigDao().findByIds(ids).map { it.toCountingSticksConfig() }
            3 -> buff += db.photoMemoryConfigDao().findByIds(ids).map { it.toPhotoMemoryConfig() }
            6 -> buff += db.quadrantsConfigDao().findByIds(ids).map { it.toQuadrantsConfig() }
            7 -> buff += db.cellRecallConfigDao().findByIds(ids).map { it.toCellRecallConfig() }
            9 -> buff += db.columnsOfWordsConfigDao().findByIds(ids).map { it.toColumnsOfWordsConfig() }
            10 -> buff += db.blockOfWordsConfigDao().findByIds(ids).map { it.toBlockOfWordsConfig() }
            11 -> buff += db.flashOfWordsConfigDao().findByIds(ids).map { it.toFlashOfWordsConfig() }
            12 -> buff += db.numbersRunningConfigDao().findByIds(ids).map { it.toNumbersRunningConfig() }
            13 -> buff += db.weldeVioConfigDao().findByIds(ids).map { it.toRememberWordsConfig() }
            else -> throw IllegalArgumentException("This exercise doesn't have config")
        }
        return buff
    }
}
