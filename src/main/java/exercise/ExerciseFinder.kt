/*
 * Finds the Exercise entry whose id matches, and throws IllegalArgumentException when none does.
 */
package exercise

object ExerciseFinder {
    fun fromId(id: Long): Exercise {
        return Exercise.entries.find { it.id == id }
            ?: throw IllegalArgumentException("Unsupported exercise with id: $id")
    }
}
