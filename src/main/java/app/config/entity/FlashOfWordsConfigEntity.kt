/*
 * Serializable flash-of-words configuration pairing a duration with a field type, where id falls
 * back to 0.
 */
package app.config.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.data.mode.FlashOfWordsFieldType

@Serializable
@SerialName("com.drabevia.ralvilin.training.data.datasource.room.entity.config.FlashOfWordsConfigEntity")
internal data class FlashOfWordsConfigEntity(
    val duration: Long,
    val fieldType: FlashOfWordsFieldType,
    val id: Long = 0
)
