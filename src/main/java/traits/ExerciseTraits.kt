package traits

import exercise.Exercise

/** The drills started with a config template (the others take only their set id). */
fun Exercise.hasConfigTemplates(): Boolean = ordinal !in setOf(4, 5, 8, 14, 15)
