/*
 * Loads every stored entry from one of three word-exercise tables, chosen by `block`, and maps
 * each entry to a result or model.
 */
package app.training2

import converter.toBlockOfWordsResult
import mapper.toColorModel
import mapper.toColumnsOfWordsResult

internal class ItemLoader(
    private val owner: TrainingRepository,
    private val block: Int
) {
    // block picks which exercise's stored entries are loaded
    suspend fun load(): List<Any> = when (block) {
        0 -> owner.database.columnsOfWordsConfigDao().getAll()
            .map { it.toColumnsOfWordsResult() }

        // Only 0 and 1 match exactly, so any other value, negatives included, loads the
        // flash-of-words table.
        1 -> owner.database.blockOfWordsConfigDao().getAll()
            .map { it.toBlockOfWordsResult() }

        else -> owner.database.flashOfWordsConfigDao().getAll()
            .map { it.toColorModel() }
    }
}
