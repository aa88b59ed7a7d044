package app.ui.theme

import e2.q1_2

/**
 * Holds one shape used for cards; value class is q1_2.
 */
data class RalviLinShapes(val card: q1_2)
