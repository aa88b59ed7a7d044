package reader.domain.model

import kotlinx.serialization.Serializable

/** Writing direction of a block or run; AUTO follows the text. */
@Serializable
enum class TextDirection { AUTO, LEFT_TO_RIGHT, RIGHT_TO_LEFT }
