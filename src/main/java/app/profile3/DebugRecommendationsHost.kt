package app.profile3

import androidx.compose.runtime.Composable

/** A host activity that can show the debug list of recommendations over the settings screen. */
interface DebugRecommendationsHost {
    fun showDebugRecommendations()

    @Composable
    fun DebugRecommendations()
}
