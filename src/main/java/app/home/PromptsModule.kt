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
    single { RecommendationQueue(androidContext(), get(), get(), ReminderAvailabilityChecker(get(), get()), PremiumScreenManagerImpl(androidContext())) }
    viewModel { HomeViewModel(getOrNull(), get(), get(), get(), get(), get(), get(), get()) }
}

/** The activity's HomeViewModel from the graph, kept across the activity's re-creation. */
fun homeViewModel(activity: SingleActivity): Lazy<HomeViewModel> = activity.viewModel<HomeViewModel>()
