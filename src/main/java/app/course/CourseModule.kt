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
 * CourseCoordinator; the course result (courseresult.ResultFragment) is not in the build, so opening
 * it does nothing.
 */
val courseModule = module {
    factory { GetCourseStateFlowUseCase(get(), get()) }
    factory { GetCalendarDataFlowUseCase(get()) }
    factory { GetStreakDataFlowUseCase(get()) }
    factory { GetPromoDataUseCase() }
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
            onOpenCourseResult = null,
            onShowPremium = { get<PremiumNavigator>().openPremium() },
        )
    }
}
