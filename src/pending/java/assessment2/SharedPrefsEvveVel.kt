/*
 * Keeps a count of completed reading exercises in private shared preferences named
 * "reading_assessment".
 */
package assessment2

import android.content.Context
import android.content.SharedPreferences

class SharedPrefsEvveVel(context: Context) : ReadingAssessmentManager {
    private val prefs: SharedPreferences =
        context.getSharedPreferences("reading_assessment", Context.MODE_PRIVATE)

    /**
     * A missing key reads as 0, so the first call stores 1; apply commits in memory at once and
     * writes to disk in the background.
     */
    fun incrementCompletedExerciseCount() {
        prefs.edit()
            .putInt(
                "completed_exercise_count",
                prefs.getInt("completed_exercise_count", 0) + 1
            )
            .apply()
    }
}
