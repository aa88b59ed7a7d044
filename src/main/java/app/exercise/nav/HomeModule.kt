/*
 * Declares the home part's Koin graph: the materials and course coordinators, the root
 * SessionController joining them with the exercise presenter, the unlock content services, the
 * start prompts and the materials view models. It resolves definitions from other modules, such as
 * the Navigator, the CourseStore, the Dao-bound training repository and the user_level flow, so
 * all must be loaded into one Koin application.
 */
package app.exercise.nav

import android.content.Context
import androidx.fragment.app.Fragment
import app.level.GetLevelUpEventFlowUseCase
import app.training3.DataSource
import app.training3.TrainingListRepository
import app.level.LevelRepository
import app.model.base.ContentService
import kotlinx.coroutines.flow.MutableStateFlow
import app.repository.AppRepository
import app.model.base.Marker
import app.model.base.UnlockPreferences
import app.preferences.MaterialsInformationService
import app.preferences.PreferencesStore
import app.rules.RulesProviderImpl
import brivarix.BrivarixJsonLoader
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import premium.GetPremiumStatusUseCase
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import motivation.MaterialsNotificationService
import motivation.MotivationChecker
import ratecontrol.RateDialogManager
import ratecontrol.RatePromptState
import provider.RecommendationsProviderImpl
import rulesofsuccess.RulesOfSuccessJsonLoader

/** The home part's graph: the materials tab with its three lists, the courses and the start prompts. */
val homeModule = module {
    single { MaterialsCoordinator(get()) } bind SessionStarter::class
    // the course's built-in plans
    single<DataSource> { TrainingListRepository() }
    factory { usecase.SaveCourseProgressUseCase(get(), get()) }
    // The Navigator is passed as the NavigationHost and the CourseStore as the FlowSource;
    // CourseCoordinator casts them back to those types.
    single { CourseCoordinator(get<app.navigation.Navigator>(), get(), get<app.course3.CourseStore>(), get(), get(), get(), get()) } bind ManagedSession::class
    // The root coordinator over the flows of the build (no reader or profile coordinator); the
    // exercise flow closes through it back to the tab's own screen.
    single<SessionController> {
        // Arguments are the course flow, no observer, the exercise presenter as recorder, the
        // materials coordinator as starter and no stopper. Singles are created on first request,
        // so the presenter's resultUpdater is set only once something first asks for
        // SessionController.
        CoordinatorRouter(get(), null, get<ExercisePresenter>(), get(), null).also { get<ExercisePresenter>().resultUpdater = app.home.LiveDataUpdater(it) }
    }
    single<MaterialsInformationService> { PreferencesStore(androidContext()) }
    // The premium state is read at each call, not when the use case is built.
    factory { GetPremiumStatusUseCase { get<AppRepository>().premiumState.value } }
    // Factories, so each request builds a new UnlockPreferences over the named store; they differ
    // from storesModule's singles by qualifier.
    factory<ContentService>(named("brivarix_content_service")) { UnlockPreferences(androidContext(), "brivarix") } bind Marker::class
    factory<ContentService>(named("rules_of_success_content_service")) { UnlockPreferences(androidContext(), "rules_of_success") } bind Marker::class
    // the user's level is the training part's "user_level"
    factory { GetLevelUpEventFlowUseCase(LevelRepository(get<MutableStateFlow<Int>>(named("user_level")))) }
    single { StartPrompts() }
    single<RateDialogManager> { RatePromptState(androidContext()) }
    single<ReviewManager> { ReviewManagerFactory.create(androidContext()) }
    single { MotivationChecker(get(named("brivarix_content_service")), get(named("rules_of_success_content_service"))) } bind MaterialsNotificationService::class
    // Needs the hosting Fragment as its parameter for the loaders' context; the three open actions
    // resolve MaterialsCoordinator only when tapped.
    viewModel { (fragment: Fragment) ->
        val context: Context = fragment.requireContext()
        app.brivarix.BrivarixViewModel(
            get(), get(), BrivarixJsonLoader(context), get(named("brivarix_content_service")),
            RulesOfSuccessJsonLoader(context), get(named("rules_of_success_content_service")),
            { get<MaterialsCoordinator>().openBrivarix() }, { get<MaterialsCoordinator>().openRulesOfSuccess() }, { get<MaterialsCoordinator>().openRecommendations() },
        )
    }
    viewModel { (context: Context) -> app.analytics.BrivarixViewModel(BrivarixJsonLoader(context), get(named("brivarix_content_service"))) }
    viewModel { (context: Context) -> app.engagement.GridItemData(RulesProviderImpl(RulesOfSuccessJsonLoader(context)), get(named("rules_of_success_content_service"))) }
    viewModel { (context: Context) -> recommendations2.ListItemData(RecommendationsProviderImpl(context)) }
}
