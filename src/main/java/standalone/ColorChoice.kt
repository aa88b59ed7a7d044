package standalone

import kotlinx.serialization.Serializable

/** The colour a training template is shown in; stored by its index in ConfigTemplate.color. */
@Serializable
enum class ColorChoice { ORANGE, RED, VIOLET, INDIGO, PURPLE, BLUE }
