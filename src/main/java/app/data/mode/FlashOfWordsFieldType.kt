package app.data.mode

import kotlinx.serialization.Serializable

/** How many word fields the flash-of-words drill shows at once. */
@Serializable
enum class FlashOfWordsFieldType { SINGLE, DOUBLE, TRIPLE }
