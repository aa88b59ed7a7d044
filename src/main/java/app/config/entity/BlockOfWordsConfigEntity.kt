/*
 * Holds a serializable block-of-words configuration: a duration and an id that falls back to 0
 * when absent.
 */
package app.config.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name keeps the encoded type name the same even if this class is renamed or
 * moved.
 */
@Serializable
@SerialName("com.drabevia.ralvilin.training.data.datasource.room.entity.config.BlockOfWordsConfigEntity")
internal data class BlockOfWordsConfigEntity(
    val duration: Long,
    val id: Long = 0
)
