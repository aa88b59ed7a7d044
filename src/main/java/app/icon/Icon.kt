package app.icon

import kotlinx.serialization.Serializable

/** The icon of a custom training; stored by its index in CustomTraining.icon. */
@Serializable
enum class Icon { ROCKET }
