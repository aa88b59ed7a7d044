/*
 * Decides whether a drill's instruction is shown, remembering per exercise id, in a private
 * preferences file, that it has been.
 */
package app.description

import android.content.Context
import exercise.Exercise

/** Whether a drill's instruction comes before it. */
interface DescriptionRules {
    fun requiresInstruction(exercise: Exercise): Boolean
}

/**
 * The instruction comes before a drill the first time it is started; which drills have had theirs
 * is kept in the app's preferences.
 */
class DescriptionManager(context: Context) : DescriptionRules {

    private val preferences = context.getSharedPreferences("exercise_descriptions", Context.MODE_PRIVATE)

    override fun requiresInstruction(exercise: Exercise): Boolean {
        val key = "instruction_shown_${exercise.id}"
        // The check also records: only the first call per exercise id returns true, so calling it
        // twice for one showing skips the instruction.
        if (preferences.getBoolean(key, false)) return false
        preferences.edit().putBoolean(key, true).apply()
        return true
    }
}
