/*
 * Turns each batch of config templates from the upstream flow into exercise configs for one
 * exercise type and forwards them to a downstream collector. For every incoming list, the template
 * config ids select matching rows from the DAO that fits the exercise type, and each row is mapped
 * to a config object. The templates and the loaded configs are then combined by the repository's
 * merge step, and the merged list is emitted. An exercise type without a branch raises an
 * exception.
 */
package app.training2

import app.adapters.toFocusingOfAttentionConfig
import app.config.entity.ConfigTemplateEntity
import app.converters.toRedDotGreenDotConfig
import exercise.Exercise
import app.extensions.toGreenDotConfig
import app.mappers.toColumnsOfWordsConfig
import app.mappers.toFlashOfWordsConfig
import app.mappers.toSolveRexConfig
import app.mappers.toWeldeVioConfig
import app.mappers.toRunningWordsConfig
import app.mappers.toMideLiaConfig
import app.transforms.toBlockOfWordsConfig
import app.transforms.toMathematicsConfig
import kotlinx.coroutines.flow.FlowCollector

/**
 * The exercise type is fixed for this collector's lifetime, so every list it receives is resolved
 * against the same config table.
 */
internal class ConvertingFlow(
    private val downstream: FlowCollector<List<Any>>,
    private val exerciseType: Exercise,
    private val component: TrainingRepository,
) : FlowCollector<List<ConfigTemplateEntity>> {

    /**
     * Runs once for each list from upstream and suspends through the database query, the merge and
     * the downstream emit before returning.
     */
    override suspend fun emit(value: List<ConfigTemplateEntity>) {
        // Ids keep the order of the templates, and duplicate ids are passed to the query
        // unchanged.
        val ids = value.map {
            it.configId
        }

        // Loads the configs the templates point to from the table of the current exercise
        val result = when (exerciseType) {
            // Each branch pairs a DAO with its matching mapper; an exercise type added without a
            // branch here reaches the else case and throws.
            Exercise.SCHULTE_TABLE ->
                component.database.mideLiaConfigDao().findByIds(ids).map {
                    it.toMideLiaConfig()
                }

            Exercise.FOCUSING_OF_ATTENTION_RED_DOT_GREEN_DOT_LIVE ->
                component.database.redDotGreenDotConfigDao().findByIds(ids).map {
                    it.toRedDotGreenDotConfig()
                }

            Exercise.RUNNING_WORDS ->
                component.database.runningWordsConfigDao().findByIds(ids).map {
                    it.toRunningWordsConfig()
                }

            Exercise.REMEMBER_NUMBERS ->
                component.database.solveRexConfigDao().findByIds(ids).map {
                    it.toSolveRexConfig()
                }

            Exercise.GREEN_DOT ->
                component.database.greenDotConfigDao().findByIds(ids).map {
                    it.toGreenDotConfig()
                }

            Exercise.MATHEMATICS_MIXED_LEVELS ->
                component.database.mathematicsConfigDao().findByIds(ids).map {
                    it.toMathematicsConfig()
                }

            Exercise.COLUMNS_OF_WORDS ->
                component.database.columnsOfWordsConfigDao().findByIds(ids).map {
                    it.toColumnsOfWordsConfig()
                }

            Exercise.BLOCK_OF_WORDS ->
                component.database.blockOfWordsConfigDao().findByIds(ids).map {
                    it.toBlockOfWordsConfig()
                }

            Exercise.FLASH_OF_WORDS ->
                component.database.flashOfWordsConfigDao().findByIds(ids).map {
                    it.toFlashOfWordsConfig()
                }

            Exercise.FOCUSING_OF_ATTENTION ->
                component.database.focusingOfAttentionConfigDao().findByIds(ids).map {
                    it.toFocusingOfAttentionConfig()
                }

            Exercise.REMEMBER_WORDS ->
                component.database.weldeVioConfigDao().findByIds(ids).map {
                    it.toWeldeVioConfig()
                }

            else ->
                throw IllegalArgumentException("This exercise doesn't have config")
        }

        // Both the original templates and the loaded configs are passed on, so the merge has each
        // template's own fields as well as its config.
        component.mergeExercises(value, result).let {
            downstream.emit(it)
        }
    }
}
