package tracking

import analytics.ScreenTracker
import androidx.fragment.app.Fragment
import app.services.AnalyticsTracker

object FieldTypeConverters {
    /** Reports a finished exercise, with the id of its saved result, to the analytics. */
    fun logExerciseCompleted(fragment: Fragment, tracker: ScreenTracker, exercise: String, resultId: Long, params: Map<String, Any>) {
        (tracker as AnalyticsTracker).logEvent("exercise_completed", params + mapOf("exercise" to exercise, "result_id" to resultId))
    }
}
