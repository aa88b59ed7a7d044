package app.icon

import kotlinx.serialization.Serializable

/** The icon colour of a custom training; stored by its index in CustomTraining.iconColor. */
@Serializable
enum class IconColor { ORANGE, YELLOW }
