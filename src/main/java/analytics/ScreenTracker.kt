package analytics

import app.services.AnalyticsTracker

interface ScreenTracker {

    /**
     * Casts itself, so calling this on an implementation that isn't an AnalyticsTracker throws
     * ClassCastException; the given name overrides any "screen_name" in params.
     */
    fun trackScreen(
        name: String,
        params: Map<String, Any> = mapOf()
    ) {
        // Implementations are expected to also be an AnalyticsTracker.
        (this as AnalyticsTracker).track(
            type = "screen_view",
            params = params + ("screen_name" to name)
        )
    }
}
