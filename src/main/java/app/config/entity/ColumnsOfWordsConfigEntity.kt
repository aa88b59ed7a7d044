/*
 * Describes a serializable grid of words with rows, columns, words per item and a duration.
 */
package app.config.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoded input may omit wordsPerItem (becomes 1) and id (becomes 0); rowCount, columnCount and
 * duration are required.
 */
@Serializable
@SerialName("com.drabevia.ralvilin.training.data.datasource.room.entity.config.ColumnsOfWordsConfigEntity")
internal data class ColumnsOfWordsConfigEntity(
    val rowCount: Int,
    val columnCount: Int,
    val wordsPerItem: Int = 1,
    val duration: Long,
    val id: Long = 0
)
