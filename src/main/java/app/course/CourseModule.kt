package app.course

import app.course3.CourseStore
import app.navigation.PremiumNavigator
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import usecase.GetCalendarDataFlowUseCase
import usecase.GetCourseStateFlowUseCase
import usecase.GetPromoDataUseCase
import usecase.GetStreakDataFlowUseCase
import usecase.MarkPromoShownUseCase

/**
 * The home tab's course screen. The course screen (CourseFragment) and the course result
 * (courseresult.ResultFragment) are not in the build, so opening a course or its result does nothing.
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
            openCourse = null,
            onOpenCourseResult = null,
            onShowPremium = { get<PremiumNavigator>().openPremium() },
        )
    }
}
