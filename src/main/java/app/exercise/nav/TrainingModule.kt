/*
 * Declares the training part's Koin graph: the shared user level, the use cases of the practice
 * and exercise screens, the exercise presenter and one view model per drill. Every drill view
 * model gets CourseCoordinator's onExerciseCompleted as its completion callback, so a drill's end
 * is routed by whichever screen is on top, plus the four pause actions. View model parameters are
 * positional: params.get<Long>(0) needs a Long at index 0, while values[1] as Long? lets a null
 * through.
 */
package app.exercise.nav

import app.navigation.Navigator
import app.repository.AppRepository
import exercise.Exercise
import org.koin.android.ext.koin.androidContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import practice.PracticeViewModel
import premium.CheckNotificationsPermissionUseCase
import premium.CheckPremiumStatusUseCase
import training.CustomTraining
import usecase.HandleCurrentUserLevelUseCase
import usecase.HandleCustomTrainingsUseCase
import usecase.SaveReadingAssessmentUseCase

// The pause dialog's four actions, handed to every drill: the exercise presenter restarts the
// drill, opens its settings or its instruction; leaving goes up from the drill through the root
// coordinator, to the flow's screen before it (the course's or the exercise flow's).
private val Scope.pauseRestart: () -> Unit get() = get<ExercisePresenter>()::restartExercise
/**
 * Each getter runs when a definition reads it, so the pause actions bind to the ExercisePresenter
 * single as the view model is built.
 */
private val Scope.pauseSettings: (Exercise, Long?, app.settings.SettingsMode) -> Unit get() = get<ExercisePresenter>()::openExerciseSettings
private val Scope.pauseInstruction: (Exercise) -> Unit get() = get<ExercisePresenter>()::onShowExerciseInstruction
/**
 * Exit resolves SessionController only when tapped and calls its start(), which among the flows
 * makes CourseCoordinator clear any course screen on top.
 */
private val Scope.pauseExit: () -> Unit get() = { get<SessionController>().start() }

/**
 * The training part's graph: the practice tab, the exercise coordinator and the drills.
 * Premium status is the billing part's; the user's level starts at 1 and custom trainings
 * are empty until the data part's repository provides them.
 */
val trainingModule = module {
    // One flow starting at 1, shared with HandleCurrentUserLevelUseCase and the home part's level
    // repository, so a level change reaches both.
    single(named("user_level")) { MutableStateFlow(1) }
    // Both premium use cases get AppRepository's premiumState object itself, so they can follow
    // later changes.
    factory { CheckNotificationsPermissionUseCase(get<AppRepository>().premiumState) }
    factory { CheckPremiumStatusUseCase(get<AppRepository>().premiumState) }
    factory { HandleCurrentUserLevelUseCase(get<MutableStateFlow<Int>>(named("user_level"))) }
    factory { HandleCustomTrainingsUseCase(get<app.training2.TrainingRepository>().observeCustomTrainings()) }
    // The check runs at each call: true when any built-in reading text is in the device's default
    // language, so a locale change changes the answer.
    factory { SaveReadingAssessmentUseCase { textloading.createReadingTexts(androidContext()).any { it.language == java.util.Locale.getDefault().language } } }
    factory { app.exercise4.GetLineOfSightConfigUseCase(get()) }
    // The callback takes exercise, set id and result id, matching onExerciseCompleted directly.
    viewModel { params ->
        midelia.MideLiaViewModel(params.get<Long>(0), params.values[1] as Long?, get<CourseCoordinator>()::onExerciseCompleted, get(), get(), get(), pauseRestart, pauseSettings, pauseInstruction, pauseExit)
    }
    single { app.description.DescriptionManager(androidContext()) }
    // A single, so the pause actions, view models and router all use one presenter.
    single { ExercisePresenter(get<Navigator>(), get(), get()) }
    single { app.course3.ConfigTemplatesRepository(androidContext()) }
    single { app.training3.TrainingTemplates() }
    single { app.exercise.settings.ExerciseSettingsProvider(androidContext()) }
    factory {
        val repository = get<app.training2.TrainingRepository>()
        val configTemplatesRepository = get<app.course3.ConfigTemplatesRepository>()
        val trainingTemplates = get<app.training3.TrainingTemplates>()
        val context = androidContext()
        // Repository, templates and context are resolved when the factory runs; the lambda inserts
        // the built-in templates only when the use case calls it.
        domain.GetConfigTemplatesFlowUseCase(get()) { repository.insertBuiltInTemplates(configTemplatesRepository, trainingTemplates, context) }
    }
    factory { app.exercise4.GetLatestConfigByExerciseUseCase(get<app.training2.TrainingRepository>()) }
    // Starts and settings opened from the exercise centre pass null as the set id.
    viewModel { params ->
        val presenter = get<ExercisePresenter>()
        exercise.centre.ExerciseCentreViewModel(
            isWeekStartOnMondayUseCase = get(),
            exercise = params.get(),
            getPremiumStatusUseCase = get(),
            onStartExercise = { exercise, configId, isSingleMode -> presenter.onStartExercise(exercise, configId, null, isSingleMode) },
            onItemClick = null,
            onNavigateBack = null,
            onOpenSettings = { exercise, settingsMode -> presenter.openExerciseSettings(exercise, null, settingsMode) },
            onShowPremium = presenter::openPremium,
            getUserOrDefaultConfigUseCase = app.exercise4.GetUserOrDefaultConfigUseCase(get<app.training2.TrainingRepository>(), get()),
            getExerciseResultsByTimeUseCase = get(),
            getConfigTemplatesFlowUseCase = get(),
            getLatestConfigByExerciseUseCase = get(),
            deleteConfigByIdTemplateUseCase = domain.DeleteConfigByIdTemplateUseCase(get<app.training2.TrainingRepository>()),
            updateConfigTemplatesOrderUseCase = domain.UpdateConfigTemplatesOrderUseCase(get()),
        )
    }
    // The prepare step's completion hands the same exercise, config and set it was built with back
    // to the presenter.
    viewModel { params ->
        val exercise = params.values[0] as Exercise
        val configId = params.values[1] as Long?
        val setId = params.values[2] as Long?
        prepare.PrepareViewModel(exercise, configId, setId) { get<ExercisePresenter>().onExercisePrepareCompleted(exercise, configId, setId) }
    }
    // The callback's fourth value is dropped; only exercise, config and set reach the presenter.
    viewModel { params ->
        app.exercise5.ExerciseViewModel(params.values[0] as Exercise, params.values[1] as Long?, params.values[2] as Long?, params.values[3] as Boolean) { exercise, configId, setId, _ ->
            get<ExercisePresenter>().onExercisePrepareCompleted(exercise, configId, setId)
        }
    }
    // The reading assessment router is resolved only when its action fires.
    viewModel {
        PracticeViewModel(
            onTrainingClick = get<ExercisePresenter>()::onTrainingClick,
            onStartTraining = get<ExercisePresenter>()::onStartTraining,
            onShowReadingAssessment = { get<routing.ReadingAssessmentRouter>().showReadingAssessmentCentre() },
            onShowPremium = {},
            onAddTraining = get<ExercisePresenter>()::onShowTrainingCreator,
            getCurrentUserLevelFlowUseCase = get(),
            getPremiumStatusFlowUseCase = get(),
            isReadingAssessmentAvailableUseCase = get(),
            getAllCustomTrainingsWithoutEntriesFlowUseCase = get(),
            getPremiumStatusUseCase = get(),
        )
    }
    factory { training.usecase.FetchResultUseCase(get()) }
    factory { training.usecase.ConfigUseCase(get()) }
    factory { training.usecase.HistoryUseCase(get()) }
    // isPremium() is read once when the view model is built, so later premium changes don't reach
    // it.
    viewModel { params ->
        app.args.StatisticsViewModel(params.get(), params.values[1] as Long?, get(), get(), get(), get<AppRepository>().isPremium())
    }
    factory { app.exercise4.SaveExerciseResultUseCase(get(), get()) }
    // This drill reports two values; the second goes to onExerciseCompleted as the result id, with
    // the set id null.
    viewModel { params ->
        app.prilerix.ExerciseViewModel(params.getOrNull<Long>(), { exercise, setId -> get<CourseCoordinator>().onExerciseCompleted(exercise, null, setId) }, get(), get(), pauseRestart, pauseSettings, pauseInstruction, pauseExit)
    }
    viewModel { params ->
        app.ralvilin.trainingresult.ZenbeTiaResultViewModel(
            params.get(), usecase.GetExerciseResultByIdUseCase(get()), usecase.GetTrainingResultUseCase(get()),
            usecase.GetTrainingBestResultUseCase(get()), usecase.GetExerciseSetUseCase(get()),
        )
    }
    viewModel { params ->
        lineofsight.LineOfSightViewModel(params.get<Long>(0), params.values[1] as Long?, alphabet.LineOfSightAlphabet(), get<CourseCoordinator>()::onExerciseCompleted, get(), get(), pauseRestart, pauseSettings, pauseInstruction, pauseExit)
    }
    viewModel { params ->
        dn.GreenDotViewModel(params.get<Long>(0), params.values[1] as Long?, get<CourseCoordinator>()::onExerciseCompleted, get(), get(), pauseRestart, pauseSettings, pauseInstruction, pauseExit)
    }
    viewModel { params ->
        app.exercise.solverex.SolveRexViewModel(params.get<Long>(0), params.values[1] as Long?, app.syvatec.SolveRexPreferences(androidContext()), get<CourseCoordinator>()::onExerciseCompleted, get(), get(), get(), pauseRestart, pauseSettings, pauseInstruction, pauseExit)
    }
    factory { app.exercise4.IsHighContrastEnabledUseCase(get(), androidContext()) }
    viewModel { params ->
        // Its fragment hands a missing set id on as 0 (a Bundle's long): none.
        app.telletia.TelleTiaViewModel(params.getOrNull<Long>()?.takeIf { it != 0L }, { exercise, setId -> get<CourseCoordinator>().onExerciseCompleted(exercise, null, setId) }, get(), get(), get(), pauseRestart, pauseSettings, pauseInstruction, pauseExit)
    }
    viewModel { params ->
        evennumbers.EvenNumbersViewModel(params.getOrNull<Long>(), { exercise, setId -> get<CourseCoordinator>().onExerciseCompleted(exercise, null, setId) }, get(), get(), pauseRestart, pauseSettings, pauseInstruction, pauseExit)
    }
    // Word list and preferences are new instances for each view model, over the app context.
    viewModel { params ->
        app.training.blockofwords.BlockOfWordsViewModel(params.get<Long>(0), params.values[1] as Long?, app.callback.ResourcesWordList(androidContext()), app.ixtador.WordPrefs(androidContext()), get<CourseCoordinator>()::onExerciseCompleted, get(), get(), pauseRestart, pauseSettings, pauseInstruction, pauseExit)
    }
    // Unlike its neighbours it takes the app.prefs.PreferencesStore single, shared with the rest
    // of the app.
    viewModel { params ->
        animation.ExerciseCardModel(params.get<Long>(0), params.values[1] as Long?, app.callback.ResourcesWordList(androidContext()), get<app.prefs.PreferencesStore>(), get<CourseCoordinator>()::onExerciseCompleted, get(), get(), pauseRestart, pauseSettings, pauseInstruction, pauseExit)
    }
    // Here index 0 is the nullable Long and index 1 a Context for GalraVioSource, so callers must
    // fill both positions.
    viewModel { params ->
        galravio.GalraVioViewModel(params.values[0] as Long?, app.galravio.GalraVioSource(params.get<android.content.Context>(1)), { exercise, setId -> get<CourseCoordinator>().onExerciseCompleted(exercise, null, setId) }, get(), get(), pauseRestart, pauseSettings, pauseInstruction, pauseExit)
    }
    viewModel { params ->
        app.weldevio.WeldeVioViewModel(params.get<Long>(0), params.values[1] as Long?, app.callback.ResourcesWordList(androidContext()), app.weldevio.WordsPreferences(androidContext()), get<CourseCoordinator>()::onExerciseCompleted, get(), get(), get(), pauseRestart, pauseSettings, pauseInstruction, pauseExit)
    }
    // Takes its arguments as one Bundle instead of positional ids.
    viewModel { params ->
        app.focusing.ItemViewModel(params.get<android.os.Bundle>(), get<CourseCoordinator>()::onExerciseCompleted, get(), get(), pauseRestart, pauseSettings, pauseInstruction, pauseExit)
    }
    // Builds its own ColumnsOfWordsPreferences rather than taking the storesModule single, so the
    // two are separate objects.
    viewModel { params ->
        jaldavel.ColumnsOfWordsViewModel(params.get<Long>(0), params.values[1] as Long?, app.callback.ResourcesWordList(androidContext()), app.prefs2.ColumnsOfWordsPreferences(androidContext()), get<CourseCoordinator>()::onExerciseCompleted, get(), get(), pauseRestart, pauseSettings, pauseInstruction, pauseExit)
    }
    factory { app.domain.usecase.GetRunningWordsConfigUseCase(get()) }
    factory { app.domain.usecase.SaveRunningWordsResultUseCase(get()) }
    // Its callback values are untyped, so they are cast to Exercise and Long? before reaching the
    // course coordinator.
    viewModel { params ->
        // Its fragment hands a missing set id on as 0 (a Bundle's long): none.
        app.ui.config.RunningWordsViewModel(params.get<Long>(0), (params.values[1] as Long?)?.takeIf { it != 0L }, app.callback.ResourcesWordList(androidContext()), get<settings4.SharedPrefsStore>(), { exercise, setId -> get<CourseCoordinator>().onExerciseCompleted(exercise as Exercise, null, setId as Long?) }, get(), get(), pauseRestart, pauseSettings, pauseInstruction, pauseExit)
    }
    viewModel { params ->
        config.MathematicsViewModel(params.get<Long>(0), params.values[1] as Long?, mathematics.MathematicsProvider(androidContext()), get<CourseCoordinator>()::onExerciseCompleted, get(), get(), get(), pauseRestart, pauseSettings, pauseInstruction, pauseExit)
    }
    // The level parameters are read from the private concentration preferences file.
    viewModel { params ->
        // Its fragment hands a missing set id on as 0 (a Bundle's long): none.
        vm.ConcentrationViewModel(params.getOrNull<Long>()?.takeIf { it != 0L }, to.PreferencesLevelParamsProvider(androidContext().getSharedPreferences("concentration", android.content.Context.MODE_PRIVATE)), { exercise, setId -> get<CourseCoordinator>().onExerciseCompleted(exercise, null, setId) }, get(), get(), pauseRestart, pauseSettings, pauseInstruction, pauseExit)
    }
}
