package app.data.mode

import kotlinx.serialization.Serializable

/** Difficulty of the mathematics drill. */
@Serializable
enum class MathematicsComplexity { EASY, MEDIUM, HARD, MIXED }
