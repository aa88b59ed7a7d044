/*
 * Koin module for the reading assessment. The router and repository are factories and the text
 * settings a singleton. Navigation reaches the view models as bound method references.
 */
package app.assessment3

import analytics.ScreenTracker
import app.exercise.nav.ExercisePresenter
import app.services.AnalyticsTracker
import app.navigation.Navigator
import app.suspend.ReadingAssessmentRepository
import assessment.AssessmentExerciseViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import reading.ReadingTextSettings
import reading.TextSettingsSource
import routing.ReadingAssessmentRouter
import routing.ReadingAssessmentRouterImpl
import textloading.createReadingTexts
import java.util.Locale

/** The reading assessment: router, centre, the assessment itself, its texts and results. */
val assessmentModule = module {
    factory<ReadingAssessmentRouter> { ReadingAssessmentRouterImpl(get<Navigator>(), get()) }
    factory { ReadingAssessmentRepository(get()) }
    single<TextSettingsSource> { ReadingTextSettings(androidContext()) }
    viewModel {
        // Three dependencies come from Koin and navigation is the router's bound
        // showReadingAssessmentExercise. The last two arguments are passed as null.
        AssessmentViewModel(get(), get(), get(), get<ReadingAssessmentRouter>()::showReadingAssessmentExercise, null, null)
    }
    viewModel {
        // first throws when no text's language matches the default locale's language code, so
        // every supported locale needs a bundled text.
        val text = createReadingTexts(androidContext()).first { it.language == Locale.getDefault().language }
        // The ScreenTracker binding is cast to AnalyticsTracker, so it must implement both.
        AssessmentExerciseViewModel(text, get(), get<ScreenTracker>() as AnalyticsTracker, get<ExercisePresenter>()::openReadingAssessmentResult)
    }
    // The first argument comes from the parameters given at the injection site.
    viewModel { params -> app.reading.ReadingAssessmentViewModel(params.get(), get()) }
}
