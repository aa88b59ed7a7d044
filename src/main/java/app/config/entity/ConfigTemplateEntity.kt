/*
 * Serializable template record that links a config id to an exercise, with a title, an order value
 * and a color choice.
 */
package app.config.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import exercise.Exercise
import standalone.ColorChoice

/**
 * Only id has a default, so decoding fails when configId or any other field is missing.
 */
@Serializable
@SerialName("com.drabevia.ralvilin.training.data.datasource.room.entity.config.ConfigTemplateEntity")
internal data class ConfigTemplateEntity(
    val id: Long = 0,
    val configId: Long,
    val exercise: Exercise,
    val title: String,
    val order: Long,
    val color: ColorChoice
)
