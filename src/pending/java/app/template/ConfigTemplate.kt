package app.template

import androidx.annotation.StringRes
import exercise.Exercise
import standalone.ColorChoice

/**
 * An id of 0 is the default when none is given; order is always required.
 */
data class ConfigTemplate(
    val id: Long = 0,
    val config: EntityId,
    val exercise: Exercise,
    val title: String = "",
    val order: Long,
    val color: ColorChoice,
    @StringRes val defaultTitleRes: Int? = null
)
