package app.data.mode

import kotlinx.serialization.Serializable

/** The line-of-sight field: the default grid or the extended one. */
@Serializable
enum class LineOfSightFieldType { DEFAULT, EXTENDED }
