package app.ui.util

import analytics.ScreenTracker
import androidx.fragment.app.Fragment

/** Reports a result screen: [source] names it, [id] is the result shown. */
fun Fragment.attachAnalyticsListener(tracker: ScreenTracker, source: String, id: Long, params: Map<String, Any>) =
    tracker.trackScreen(source, params + ("${source}_id" to id))
