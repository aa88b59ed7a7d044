package reader.domain.model

import kotlinx.serialization.Serializable

/** Colour style of a generated cover. */
@Serializable
enum class CoverPlaceholderStyle { CLAY, SAND, SAGE, MOSS, LILAC, IRIS, COBALT, AMBER }
