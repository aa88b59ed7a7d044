/*
 * Runs App's normal start, then records a NotNow answer for the RewardedAccess recommendation in
 * RecommendationQueue.
 */
package com.safonov.ralvilin.app

import app.recommendation.RecommendationAction
import app.recommendation.RecommendationQueue
import app.recommendation.RecommendationType
import org.koin.android.ext.android.get

/**
 * The tests' App (robolectric.properties): the start's recommendation was already answered, so a
 * test of another job starts without its sheet. The recommendation tests run the real [App].
 */
class TestApp : App() {
    override fun onCreate() {
        super.onCreate()
        // Comes after super.onCreate because get resolves the queue from the Koin context that
        // App's start sets up.
        get<RecommendationQueue>().saveResponse(RecommendationType.RewardedAccess, RecommendationAction.NotNow)
    }
}
