/*
 * Registers the course screen's dependencies with Koin: its use cases, CourseViewModel, the
 * course-result view model and the exercise-result view model. CourseViewModel gets navigation as
 * lambdas that resolve CourseCoordinator or PremiumNavigator only when they are invoked. It takes
 * the CourseStore update stream as its rewarded-workout source. The two result definitions pass
 * the caller's parameters on to factory objects and cast what those return.
 */
package app.course

import app.course3.CourseStore
import app.exercise.nav.CourseCoordinator
import app.navigation.PremiumNavigator
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import usecase.GetCalendarDataFlowUseCase
import usecase.GetCourseStateFlowUseCase
import usecase.GetPromoDataUseCase
import usecase.GetStreakDataFlowUseCase
import usecase.MarkPromoShownUseCase

/**
 * The home tab's course screen. Starting the course opens its next exercise through the
 * CourseCoordinator; a finished training shows its result (app.exercise.result.ExerciseResultFragment),
 * a completed course its own (courseresult.ResultFragment).
 */
val courseModule = module {
    factory { GetCourseStateFlowUseCase(get(), get()) }
    factory { GetCalendarDataFlowUseCase(get(), get()) }
    factory { GetStreakDataFlowUseCase(get()) }
    factory { GetPromoDataUseCase() }
    // This is a single, unlike the factories around it, so every CourseViewModel created from this
    // module gets the same MarkPromoShownUseCase instance.
    single { MarkPromoShownUseCase() }
    viewModel {
        CourseViewModel(
            getCalendarDataFlowUseCase = get(),
            getCourseStateFlowUseCase = get(),
            getStreakDataFlowUseCase = get(),
            getPromoDataUseCase = get(),
            markPromoShownUseCase = get(),
            getPremiumStatusFlowUseCase = get(),
            rewardedWorkout = get<CourseStore>().getUpdates(),
            openCourse = { get<CourseCoordinator>().startCourseWorkout(it) },
            onOpenCourseResult = { app.di2.LongActionInvoker(get<CourseCoordinator>(), 0).invoke(it) },
            onShowPremium = { get<PremiumNavigator>().openPremium() },
        )
    }
    factory { app.di3.RepositoryUseCaseDFactory().invoke(this, it) as usecase.GetCourseResultDataFlowUseCase }
    viewModel { app.di3.CourseResultViewModelFactory().invoke(this, it) as courseresult.CourseResultViewModel }
    // The first injected parameter becomes the first constructor argument. The five result use
    // cases are built here around injected repositories rather than resolved as definitions of
    // their own.
    viewModel { params ->
        app.exercise.result.MelsaRelViewModel(
            params.get(), usecase.GetTrainingResultUseCase(get()), usecase.GetTrainingBestResultUseCase(get()),
            usecase.GetCourseModuleUseCase(get()), usecase.GetExerciseResultByIdUseCase(get()), usecase.GetModuleRepeatCountUseCase(get()),
        )
    }
}
