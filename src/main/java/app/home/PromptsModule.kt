/*
 * Koin module that provides one shared RecommendationQueue and the HomeViewModel, which on
 * creation is set as the exercise presenter's state updater through its listener. homeViewModel
 * fetches it scoped to the activity.
 */
package app.home

import app.flow2.ReminderAvailabilityChecker
import app.recommendation.RecommendationQueue
import es.PremiumScreenManagerImpl
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import org.koin.dsl.module

/**
 * The activity's view model (level-up events, recommendations, review, notifications prompt) and
 * its recommendation queue. The root coordinator is passed where the graph has one.
 */
val promptsModule = module {
    // Created once on first request; its checker and premium screen manager are built here rather
    // than fetched from the graph.
    single { RecommendationQueue(androidContext(), get(), get(), ReminderAvailabilityChecker(get(), get()), PremiumScreenManagerImpl(androidContext())) }
    // The exercise flow tells the activity's view model of the screen it is on (its listener).
    viewModel { HomeViewModel(getOrNull(), get(), get(), get(), get(), get(), get(), get()).also { get<app.exercise.nav.ExercisePresenter>().stateUpdater = it.listener } }
}

/** The activity's HomeViewModel from the graph, kept across the activity's re-creation. */
fun homeViewModel(activity: SingleActivity): Lazy<HomeViewModel> = activity.viewModel<HomeViewModel>()
