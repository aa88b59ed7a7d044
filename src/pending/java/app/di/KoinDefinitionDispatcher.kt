/*
 * Builds the app module's Koin instances through one function class: each instance is created with
 * an integer index, and invoke switches on that index to construct a store, tracker, repository or
 * view model. Most branches pull shared collaborators from the Koin Scope with get, read per-call
 * values from the ParametersHolder by position, and then pass everything to a constructor.
 * Exercise view models follow one pattern: the ExerciseCoordinator is cast to
 * ExerciseCoordinatorImpl, and its back, help, settings and close callbacks, plus either a finish
 * or a result callback, are handed in. Course, training, assessment and materials screens instead
 * wrap a coordinator in CoordinatorAction, CoordinatorCallback, CoordinatorResultCallback,
 * CoordinatorNavigation, CoordinatorHandler or t_2, usually with an integer argument. Indices 0 to
 * 28 are matched exactly, and every other value falls through to the ScreenTracker branch.
 */
package app.di

import account.AccountRepository
import ads.AdLoader
import ads.AdsConfig
import app.services.AnalyticsTracker
import android.content.Context
import androidx.room.t_2
import app.reader.AppContextHolder
import app.assessment3.AssessmentViewModel
import app.suspend.AssessmentRepository
import assessment.AssessmentExerciseViewModel
import app.training.blockofwords.BlockOfWordsViewModel
import blockofwordssettings.BlockOfWordsSettings
import callbacks.CoordinatorHandler
import app.telletia.TelleTiaViewModel
import vm.ConcentrationViewModel
import concentrationsettings.ConcentrationSettings
import app.exercise4.FindOrSaveConfigUseCase
import config.GetConfigUseCase
import config.GetExerciseConfigUseCase
import config.ResetExerciseConfigUseCase
import app.exercise4.SaveExerciseResultUseCase
import course.CompleteCourseDayUseCase
import course.GetCalendarDataFlowUseCase
import course.GetCourseDayUseCase
import course.GetCourseStateFlowUseCase
import course.GetCourseStateUseCase
import course.GetCourseWorkoutUseCase
import course.GetNextCourseWorkoutUseCase
import course.GetPromoDataFlowUseCase
import course.GetStreakDataFlowUseCase
import course.MarkPromoShownUseCase
import course.SaveCourseProgressUseCase
import app.course.CourseViewModel
import training.creator.CreatorViewModel
import exercisemodel.ExerciseKind
import exercises.CoordinatorAction
import exercises.ReadingExerciseViewModel
import exercisesettings.ReadingExerciseSettings
import exercisestate.ExerciseStateViewModel
import prilerix.PrileRixViewModel
import dn.GreenDotViewModel
import host.MotivatorsHost
import recommendations2.ListItemData
import localization.createExerciseStrings
import logging.EventLogger
import logging.LoggingSettings
import materials.MaterialsInformationService
import app.brivarix.BrivarixViewModel
import brivarix.BrivarixJsonLoader
import brivarix.BrivarixSource
import app.exercise.nav.CourseCoordinator
import navigation.CourseCoordinatorImpl
import navigation.ExerciseCoordinator
import navigation.ExerciseCoordinatorImpl
import navigation.MaterialsCoordinator
import navigation.TrainingCoordinator
import navigationactions.CoordinatorCallback
import navigationactions.CoordinatorNavigation
import navigationactions.CoordinatorResultCallback
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import paywall.PaywallSource
import practice.PracticeViewModel
import premium.GetPremiumStatusFlowUseCase
import premium.GetPremiumStatusUseCase
import premium.PremiumProductsRepository
import premium.PremiumPurchaseService
import app.background.PremiumViewModel
import quiz.QuizViewModel
import reading.ReadingViewModel
import readingassessment.ReadingAssessmentSource
import readingassessment.ReadingAssessmentStore
import readingstore.ReadingStoreSource
import app.reader.screens.ReminderStore
import reminders.ReminderStoreHolder
import app.weldevio.WeldeVioViewModel
import rememberwordssettings.WeldeVioSettings
import app.repository.AppRepository
import results.FetchHistoryUseCase
import training.usecase.FetchResultUseCase
import results.RecordExerciseResultUseCase
import analytics.ScreenTracker
import session.SessionViewModel
import sessionmode.SessionMode
import app.coroutine.SettingsViewModel
import statistics.ClearStatisticsUseCase
import statistics.GetStatisticsChartUseCase
import statistics.GetStatisticsFlowUseCase
import statistics.GetStatisticsListUseCase
import statistics.GetStatisticsPeriodUseCase
import statistics.GetStatisticsSummaryUseCase
import statistics.GetStatisticsUseCase
import statistics.SaveStatisticsUseCase
import statistics.SyncStatisticsUseCase
import store.ReadingStore
import sync.SyncManager
import textloading.createReadingTexts
import tracking.ScreenViewTracker
import training.DeleteTrainingSessionUseCase
import training.GetTrainingDayUseCase
import training.GetTrainingGoalsUseCase
import training.GetTrainingHistoryUseCase
import training.GetTrainingLevelUseCase
import training.GetTrainingPlanUseCase
import training.GetTrainingRemindersUseCase
import training.GetTrainingSessionUseCase
import training.GetTrainingSettingsUseCase
import training.GetTrainingStatisticsUseCase
import training.GetTrainingStatusUseCase
import training.SaveTrainingGoalsUseCase
import training.SaveTrainingSessionUseCase
import training.UpdateTrainingProgressUseCase
import trainingui.TrainingViewModel
import app.utils.ComposeUtils
import unlock.ContentService
import unlock.UnlockContentService
import visualexercise.VisualExerciseViewModel
import visualexercisesettings.VisualExerciseSettings

/**
 * Koin definitions of the app module, chosen by [definitionIndex].
 */
class KoinDefinitionDispatcher(private val definitionIndex: Int) :
    (Scope, ParametersHolder) -> Any {

    /**
     * Koin calls this with the resolving scope and the caller's parameters. A new object is
     * constructed on every call, and any reuse depends on the definition kind Koin uses, not on
     * this method. The result is returned as Any, so nothing here checks it against the type the
     * definition is registered under. Within each branch, every scope lookup runs before the
     * constructor, so a missing binding throws before any instance exists.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (definitionIndex) {
        // Needs only the Android context held by Koin. androidContext() throws if Koin was started
        // without one, and the same precondition applies to indices 12, 16 and 28.
        0 -> { // factory<ReadingAssessmentStore>
            val context = scope.androidContext()
            ReadingAssessmentStore(context)
        }
        // Three collaborators come from the scope. The paywall source is looked up by type among
        // the call parameters rather than by position, so the caller only has to include a
        // PaywallSource.
        1 -> { // viewModel<PremiumViewModel>
            val premiumPurchaseService = scope.get<PremiumPurchaseService>()
            val getPremiumStatusFlowUseCase = scope.get<GetPremiumStatusFlowUseCase>()
            val premiumProductsRepository = scope.get<PremiumProductsRepository>()
            val paywallSource = params.get<PaywallSource>()
            // Resolution order above doesn't matter, but constructor order does: the status flow
            // use case goes first, ahead of the purchase service it was resolved after.
            PremiumViewModel(getPremiumStatusFlowUseCase, premiumPurchaseService, premiumProductsRepository, paywallSource)
        }
        2 -> { // viewModel<ReadingExerciseViewModel>
            // Destructuring reads parameters by position, so the caller must pass exerciseId, then
            // a workoutId that may be null, then a Context. Koin throws if a position is missing,
            // before any scope lookup runs. The Context is used only for the exercise strings, so
            // they come from whatever context the caller supplies, not from the app context.
            val (exerciseId: Long, workoutId: Long?, context: Context) = params
            val strings = createExerciseStrings(context)
            val settings = scope.get<ReadingExerciseSettings>()
            val exerciseCoordinator = scope.get<ExerciseCoordinator>()
            val getExerciseConfigUseCase = scope.get<GetExerciseConfigUseCase>()
            val saveExerciseResultUseCase = scope.get<SaveExerciseResultUseCase>()
            // This cast ties the branch to ExerciseCoordinatorImpl. If the scope binds
            // ExerciseCoordinator to any other class, construction fails here with
            // ClassCastException, and the same holds for every exercise branch below.
            val coordinator = exerciseCoordinator as ExerciseCoordinatorImpl
            // The five callbacks are read from the same coordinator instance on each construction,
            // so the view model reports its events to whichever coordinator the scope returns at
            // that moment.
            val backCallback = coordinator.backCallback()
            val finishCallback = coordinator.finishCallback()
            val helpCallback = coordinator.helpCallback()
            val settingsCallback = coordinator.settingsCallback()
            val closeCallback = coordinator.closeCallback()
            // Keep this argument order in step with the constructor. Here the config getter comes
            // before the save use case, while index 3 passes the same two in the opposite order.
            ReadingExerciseViewModel(
                exerciseId, workoutId, strings, settings, finishCallback, getExerciseConfigUseCase,
                saveExerciseResultUseCase, backCallback, helpCallback, settingsCallback, closeCallback
            )
        }
        // Same inputs as index 2, with BlockOfWordsSettings in place of the reading settings. In
        // the constructor call, the save use case comes before the config getter.
        3 -> { // viewModel<BlockOfWordsViewModel>
            val (exerciseId: Long, workoutId: Long?, context: Context) = params
            val strings = createExerciseStrings(context)
            val settings = scope.get<BlockOfWordsSettings>()
            val exerciseCoordinator = scope.get<ExerciseCoordinator>()
            val saveExerciseResultUseCase = scope.get<SaveExerciseResultUseCase>()
            val getExerciseConfigUseCase = scope.get<GetExerciseConfigUseCase>()
            val coordinator = exerciseCoordinator as ExerciseCoordinatorImpl
            val backCallback = coordinator.backCallback()
            val finishCallback = coordinator.finishCallback()
            val helpCallback = coordinator.helpCallback()
            val settingsCallback = coordinator.settingsCallback()
            val closeCallback = coordinator.closeCallback()
            BlockOfWordsViewModel(
                exerciseId, workoutId, strings, settings, finishCallback, saveExerciseResultUseCase,
                getExerciseConfigUseCase, backCallback, helpCallback, settingsCallback, closeCallback
            )
        }
        // Built from the Application rather than a plain Context. androidApplication() throws if
        // no Application was registered when Koin started.
        4 -> { // single<ReminderStoreHolder>
            val application = scope.androidApplication()
            ReminderStoreHolder(application)
        }
        5 -> { // viewModel<GreenDotViewModel>
            // Reads only two positional parameters and no Context, so this view model gets neither
            // exercise strings nor a settings object. A third value from the caller is not
            // rejected; it is simply never read.
            val (exerciseId: Long, workoutId: Long?) = params
            val exerciseCoordinator = scope.get<ExerciseCoordinator>()
            val saveExerciseResultUseCase = scope.get<SaveExerciseResultUseCase>()
            val getExerciseConfigUseCase = scope.get<GetExerciseConfigUseCase>()
            val coordinator = exerciseCoordinator as ExerciseCoordinatorImpl
            val backCallback = coordinator.backCallback()
            val finishCallback = coordinator.finishCallback()
            val helpCallback = coordinator.helpCallback()
            val settingsCallback = coordinator.settingsCallback()
            val closeCallback = coordinator.closeCallback()
            GreenDotViewModel(
                exerciseId, workoutId, finishCallback, getExerciseConfigUseCase, saveExerciseResultUseCase,
                backCallback, helpCallback, settingsCallback, closeCallback
            )
        }
        // Same parameters as index 5, plus VisualExerciseSettings and FetchResultUseCase from the
        // scope. The fetch use case goes between the save use case and the back callback.
        6 -> { // viewModel<VisualExerciseViewModel>
            val (exerciseId: Long, workoutId: Long?) = params
            val settings = scope.get<VisualExerciseSettings>()
            val exerciseCoordinator = scope.get<ExerciseCoordinator>()
            val saveExerciseResultUseCase = scope.get<SaveExerciseResultUseCase>()
            val getExerciseConfigUseCase = scope.get<GetExerciseConfigUseCase>()
            val fetchResultUseCase = scope.get<FetchResultUseCase>()
            val coordinator = exerciseCoordinator as ExerciseCoordinatorImpl
            val backCallback = coordinator.backCallback()
            val finishCallback = coordinator.finishCallback()
            val helpCallback = coordinator.helpCallback()
            val settingsCallback = coordinator.settingsCallback()
            val closeCallback = coordinator.closeCallback()
            VisualExerciseViewModel(
                exerciseId, workoutId, settings, finishCallback, getExerciseConfigUseCase,
                saveExerciseResultUseCase, fetchResultUseCase, backCallback, helpCallback, settingsCallback,
                closeCallback
            )
        }
        7 -> { // viewModel<ConcentrationViewModel>
            // Only a possibly null workout id is read here, with no exerciseId, which matches
            // indices 10 and 11.
            val (workoutId: Long?) = params
            val settings = scope.get<ConcentrationSettings>()
            val exerciseCoordinator = scope.get<ExerciseCoordinator>()
            val fetchResultUseCase = scope.get<FetchResultUseCase>()
            val saveExerciseResultUseCase = scope.get<SaveExerciseResultUseCase>()
            val coordinator = exerciseCoordinator as ExerciseCoordinatorImpl
            val backCallback = coordinator.backCallback()
            // This branch and indices 10 and 11 take resultCallback, while the exerciseId-based
            // branches take finishCallback. Moving a view model from one shape to the other means
            // changing the callback as well as the parameters.
            val resultCallback = coordinator.resultCallback()
            val helpCallback = coordinator.helpCallback()
            val settingsCallback = coordinator.settingsCallback()
            val closeCallback = coordinator.closeCallback()
            // No config getter is passed. The fetch and save use cases sit between the result
            // callback and the back callback.
            ConcentrationViewModel(
                workoutId, settings, resultCallback, fetchResultUseCase, saveExerciseResultUseCase,
                backCallback, helpCallback, settingsCallback, closeCallback
            )
        }
        // Its parameters and argument layout are identical to index 5: ids, finish callback,
        // config getter, save use case, then the four remaining callbacks.
        8 -> { // viewModel<ExerciseStateViewModel>
            val (exerciseId: Long, workoutId: Long?) = params
            val exerciseCoordinator = scope.get<ExerciseCoordinator>()
            val saveExerciseResultUseCase = scope.get<SaveExerciseResultUseCase>()
            val getExerciseConfigUseCase = scope.get<GetExerciseConfigUseCase>()
            val coordinator = exerciseCoordinator as ExerciseCoordinatorImpl
            val backCallback = coordinator.backCallback()
            val finishCallback = coordinator.finishCallback()
            val helpCallback = coordinator.helpCallback()
            val settingsCallback = coordinator.settingsCallback()
            val closeCallback = coordinator.closeCallback()
            ExerciseStateViewModel(
                exerciseId, workoutId, finishCallback, getExerciseConfigUseCase, saveExerciseResultUseCase,
                backCallback, helpCallback, settingsCallback, closeCallback
            )
        }
        // Combines the strings and settings inputs of index 2 with the fetch use case of index 6.
        // In the constructor, the config getter comes first, then fetch, then save.
        9 -> { // viewModel<WeldeVioViewModel>
            val (exerciseId: Long, workoutId: Long?, context: Context) = params
            val strings = createExerciseStrings(context)
            val settings = scope.get<WeldeVioSettings>()
            val exerciseCoordinator = scope.get<ExerciseCoordinator>()
            val fetchResultUseCase = scope.get<FetchResultUseCase>()
            val saveExerciseResultUseCase = scope.get<SaveExerciseResultUseCase>()
            val getExerciseConfigUseCase = scope.get<GetExerciseConfigUseCase>()
            val coordinator = exerciseCoordinator as ExerciseCoordinatorImpl
            val backCallback = coordinator.backCallback()
            val finishCallback = coordinator.finishCallback()
            val helpCallback = coordinator.helpCallback()
            val settingsCallback = coordinator.settingsCallback()
            val closeCallback = coordinator.closeCallback()
            WeldeVioViewModel(
                exerciseId, workoutId, strings, settings, finishCallback, getExerciseConfigUseCase,
                fetchResultUseCase, saveExerciseResultUseCase, backCallback, helpCallback, settingsCallback,
                closeCallback
            )
        }
        // This is the only branch here that resolves ResetExerciseConfigUseCase. It passes that
        // use case after the save use case, just before the callbacks.
        10 -> { // viewModel<TelleTiaViewModel>
            val (workoutId: Long?) = params
            val exerciseCoordinator = scope.get<ExerciseCoordinator>()
            val saveExerciseResultUseCase = scope.get<SaveExerciseResultUseCase>()
            val fetchResultUseCase = scope.get<FetchResultUseCase>()
            val resetExerciseConfigUseCase = scope.get<ResetExerciseConfigUseCase>()
            val coordinator = exerciseCoordinator as ExerciseCoordinatorImpl
            val backCallback = coordinator.backCallback()
            val resultCallback = coordinator.resultCallback()
            val helpCallback = coordinator.helpCallback()
            val settingsCallback = coordinator.settingsCallback()
            val closeCallback = coordinator.closeCallback()
            TelleTiaViewModel(
                workoutId, resultCallback, fetchResultUseCase, saveExerciseResultUseCase,
                resetExerciseConfigUseCase, backCallback, helpCallback, settingsCallback, closeCallback
            )
        }
        // Takes the same inputs as index 10 without the reset use case, and in the same order.
        11 -> { // viewModel<PrileRixViewModel>
            val (workoutId: Long?) = params
            val exerciseCoordinator = scope.get<ExerciseCoordinator>()
            val fetchResultUseCase = scope.get<FetchResultUseCase>()
            val saveExerciseResultUseCase = scope.get<SaveExerciseResultUseCase>()
            val coordinator = exerciseCoordinator as ExerciseCoordinatorImpl
            val backCallback = coordinator.backCallback()
            val resultCallback = coordinator.resultCallback()
            val helpCallback = coordinator.helpCallback()
            val settingsCallback = coordinator.settingsCallback()
            val closeCallback = coordinator.closeCallback()
            PrileRixViewModel(
                workoutId, resultCallback, fetchResultUseCase, saveExerciseResultUseCase,
                backCallback, helpCallback, settingsCallback, closeCallback
            )
        }
        // Like index 0, this needs only the Android context from Koin.
        12 -> { // single<AnalyticsTracker>
            val context = scope.androidContext()
            AnalyticsTracker(context)
        }
        13 -> { // viewModel<CourseViewModel>
            val getCourseStateFlowUseCase = scope.get<GetCourseStateFlowUseCase>()
            val getCalendarDataFlowUseCase = scope.get<GetCalendarDataFlowUseCase>()
            val getStreakDataFlowUseCase = scope.get<GetStreakDataFlowUseCase>()
            val findOrSaveConfigUseCase = scope.get<FindOrSaveConfigUseCase>()
            // CourseCoordinator is resolved once, and the events, method references and callback
            // wrapper below all come from that single instance.
            val coordinator = scope.get<CourseCoordinator>()
            val getPremiumStatusFlowUseCase = scope.get<GetPremiumStatusFlowUseCase>()
            val getPromoDataFlowUseCase = scope.get<GetPromoDataFlowUseCase>()
            val markPromoShownUseCase = scope.get<MarkPromoShownUseCase>()
            // The cast fails with ClassCastException unless CourseCoordinator is bound to
            // CourseCoordinatorImpl. courseEvents is read once here and handed to the view model
            // as it is at construction.
            val courseEvents = (coordinator as CourseCoordinatorImpl).courseEvents
            // These are bound references, so they capture this coordinator instance, and later
            // calls reach the same object the branch resolved.
            val startCourseWorkout = coordinator::startCourseWorkout
            val courseOnShowExerciseInstruction = coordinator::courseOnShowExerciseInstruction
            val onPremiumPressed = coordinator::onPremiumPressed
            val coordinatorCallback = CoordinatorCallback(coordinator, 1)
            // Constructor order differs from resolution order: the calendar flow goes first, and
            // coordinatorCallback sits between the instruction reference and onPremiumPressed.
            CourseViewModel(
                getCalendarDataFlowUseCase, getCourseStateFlowUseCase, getStreakDataFlowUseCase,
                getPromoDataFlowUseCase, markPromoShownUseCase, findOrSaveConfigUseCase,
                getPremiumStatusFlowUseCase, courseEvents, startCourseWorkout,
                courseOnShowExerciseInstruction, coordinatorCallback, onPremiumPressed
            )
        }
        14 -> { // viewModel<SessionViewModel>
            // Needs only exerciseId. All other inputs are use cases, with no coordinator or
            // callback wrapper involved.
            val (exerciseId: Long) = params
            val getTrainingSessionUseCase = scope.get<GetTrainingSessionUseCase>()
            val saveTrainingSessionUseCase = scope.get<SaveTrainingSessionUseCase>()
            val getCourseDayUseCase = scope.get<GetCourseDayUseCase>()
            val getTrainingDayUseCase = scope.get<GetTrainingDayUseCase>()
            val completeCourseDayUseCase = scope.get<CompleteCourseDayUseCase>()
            SessionViewModel(
                exerciseId, getTrainingSessionUseCase, saveTrainingSessionUseCase, getCourseDayUseCase,
                getTrainingDayUseCase, completeCourseDayUseCase
            )
        }
        15 -> { // viewModel<TrainingViewModel>
            // Four positional parameters: the exercise kind, a nullable workout id, the exercise
            // id and the fromCourse flag. fromCourse is read last, but it is passed after
            // getCourseStateUseCase rather than next to the ids.
            val (exercise: ExerciseKind, workoutId: Long?, exerciseId: Long, fromCourse: Boolean) = params
            val coordinator = scope.get<CourseCoordinator>()
            val getCourseWorkoutUseCase = scope.get<GetCourseWorkoutUseCase>()
            val findOrSaveConfigUseCase = scope.get<FindOrSaveConfigUseCase>()
            val saveCourseProgressUseCase = scope.get<SaveCourseProgressUseCase>()
            val getNextCourseWorkoutUseCase = scope.get<GetNextCourseWorkoutUseCase>()
            val recordExerciseResultUseCase = scope.get<RecordExerciseResultUseCase>()
            val fetchResultUseCase = scope.get<FetchResultUseCase>()
            val fetchHistoryUseCase = scope.get<FetchHistoryUseCase>()
            val getCourseStateUseCase = scope.get<GetCourseStateUseCase>()
            val eventLogger = scope.get<EventLogger>()
            val adLoader = scope.get<AdLoader>()
            val adsConfig = scope.get<AdsConfig>()
            // All four wrappers share the same CourseCoordinator. CoordinatorResultCallback and
            // CoordinatorCallback also get an integer, while t_2 and CoordinatorAction receive
            // only the coordinator here, unlike the two-argument calls in later branches.
            val resultCallback = CoordinatorResultCallback(coordinator, 1)
            val roomCallback = t_2(coordinator)
            val coordinatorCallback = CoordinatorCallback(coordinator, 0)
            val coordinatorAction = CoordinatorAction(coordinator)
            // The wrappers come last, in the order result callback, t_2 value,
            // CoordinatorCallback, CoordinatorAction. Keep this in step with the constructor when
            // adding inputs.
            TrainingViewModel(
                exercise, workoutId, exerciseId, getCourseWorkoutUseCase, findOrSaveConfigUseCase,
                saveCourseProgressUseCase, getNextCourseWorkoutUseCase, recordExerciseResultUseCase,
                fetchResultUseCase, fetchHistoryUseCase, getCourseStateUseCase, fromCourse, eventLogger,
                adLoader, adsConfig, resultCallback, roomCallback, coordinatorCallback, coordinatorAction
            )
        }
        16 -> { // single<AppRepository>
            // Arguments are resolved inline from left to right, so a missing binding for an
            // earlier argument is reported before later ones are tried. The ReminderStore
            // requested here is a different type from the ReminderStoreHolder built at index 4.
            AppRepository(
                scope.androidContext(), scope.get<LoggingSettings>(),
                scope.get<AccountRepository>(),
                scope.get<GetPremiumStatusUseCase>(),
                scope.get<ReminderStore>(),
                scope.get<SyncManager>()
            )
        }
        17 -> { // viewModel<PracticeViewModel>
            // Uses the same first three positional parameters as index 15 but has no fromCourse.
            // It is wired to TrainingCoordinator instead of CourseCoordinator, so the two screens
            // report to different coordinators.
            val (exercise: ExerciseKind, workoutId: Long?, exerciseId: Long) = params
            val coordinator = scope.get<TrainingCoordinator>()
            val findOrSaveConfigUseCase = scope.get<FindOrSaveConfigUseCase>()
            val getTrainingSettingsUseCase = scope.get<GetTrainingSettingsUseCase>()
            val updateTrainingProgressUseCase = scope.get<UpdateTrainingProgressUseCase>()
            val recordExerciseResultUseCase = scope.get<RecordExerciseResultUseCase>()
            val fetchResultUseCase = scope.get<FetchResultUseCase>()
            val fetchHistoryUseCase = scope.get<FetchHistoryUseCase>()
            val adLoader = scope.get<AdLoader>()
            val adsConfig = scope.get<AdsConfig>()
            // Each wrapper gets the coordinator plus its own integer, and the values are passed
            // through unchanged.
            val resultCallback = CoordinatorResultCallback(coordinator, 2)
            val roomCallback = t_2(coordinator, 7)
            val coordinatorAction = CoordinatorAction(coordinator, 8)
            // updateTrainingProgressUseCase is passed before getTrainingSettingsUseCase, the
            // reverse of how they were resolved.
            PracticeViewModel(
                exercise, workoutId, exerciseId, findOrSaveConfigUseCase, updateTrainingProgressUseCase,
                getTrainingSettingsUseCase, recordExerciseResultUseCase, fetchResultUseCase,
                fetchHistoryUseCase, adLoader, adsConfig, resultCallback, roomCallback, coordinatorAction
            )
        }
        18 -> { // viewModel<MotivatorsHost>
            // Only exerciseId is positional. Everything else is a use case or a wrapper over the
            // same TrainingCoordinator.
            val (exerciseId: Long) = params
            val coordinator = scope.get<TrainingCoordinator>()
            val getPremiumStatusUseCase = scope.get<GetPremiumStatusUseCase>()
            val getStatisticsFlowUseCase = scope.get<GetStatisticsFlowUseCase>()
            val getTrainingPlanUseCase = scope.get<GetTrainingPlanUseCase>()
            val getConfigUseCase = scope.get<GetConfigUseCase>()
            val findOrSaveConfigUseCase = scope.get<FindOrSaveConfigUseCase>()
            val getTrainingStatisticsUseCase = scope.get<GetTrainingStatisticsUseCase>()
            val getTrainingSettingsUseCase = scope.get<GetTrainingSettingsUseCase>()
            val getTrainingHistoryUseCase = scope.get<GetTrainingHistoryUseCase>()
            val getTrainingGoalsUseCase = scope.get<GetTrainingGoalsUseCase>()
            val roomCallback = t_2(coordinator, 8)
            val resultCallback = CoordinatorResultCallback(coordinator, 3)
            val getTrainingRemindersUseCase = scope.get<GetTrainingRemindersUseCase>()
            val saveTrainingGoalsUseCase = scope.get<SaveTrainingGoalsUseCase>()
            val deleteTrainingSessionUseCase = scope.get<DeleteTrainingSessionUseCase>()
            val coordinatorAction = CoordinatorAction(coordinator, 9)
            val getTrainingLevelUseCase = scope.get<GetTrainingLevelUseCase>()
            // Resolution above is interleaved with wrapper creation, so only this call's order
            // matters. getTrainingLevelUseCase goes between the settings and history use cases.
            // The three wrappers come last, in the order action, t_2 value, result callback.
            MotivatorsHost(
                exerciseId, getPremiumStatusUseCase, getStatisticsFlowUseCase, getTrainingPlanUseCase,
                getConfigUseCase, findOrSaveConfigUseCase, getTrainingStatisticsUseCase,
                getTrainingSettingsUseCase, getTrainingLevelUseCase, getTrainingHistoryUseCase,
                getTrainingGoalsUseCase, getTrainingRemindersUseCase, saveTrainingGoalsUseCase,
                deleteTrainingSessionUseCase, coordinatorAction, roomCallback, resultCallback
            )
        }
        19 -> { // viewModel<CreatorViewModel>
            // Reads a single Boolean parameter. This is the only branch that creates a
            // CoordinatorHandler.
            val (startOnboarding: Boolean) = params
            val getStatisticsUseCase = scope.get<GetStatisticsUseCase>()
            val syncStatisticsUseCase = scope.get<SyncStatisticsUseCase>()
            val getStatisticsListUseCase = scope.get<GetStatisticsListUseCase>()
            val coordinator = scope.get<TrainingCoordinator>()
            val getTrainingStatusUseCase = scope.get<GetTrainingStatusUseCase>()
            val coordinatorHandler = CoordinatorHandler(coordinator, 3)
            val coordinatorAction = CoordinatorAction(coordinator, 22)
            CreatorViewModel(
                startOnboarding, getStatisticsUseCase, syncStatisticsUseCase, getStatisticsListUseCase,
                getTrainingStatusUseCase, coordinatorHandler, coordinatorAction
            )
        }
        20 -> { // viewModel<QuizViewModel>
            // Uses the training day and session use cases from index 14 without the course-day
            // ones, adds the history use case, and has no coordinator.
            val (exerciseId: Long) = params
            val getTrainingDayUseCase = scope.get<GetTrainingDayUseCase>()
            val getTrainingSessionUseCase = scope.get<GetTrainingSessionUseCase>()
            val saveTrainingSessionUseCase = scope.get<SaveTrainingSessionUseCase>()
            val getTrainingHistoryUseCase = scope.get<GetTrainingHistoryUseCase>()
            QuizViewModel(
                exerciseId, getTrainingDayUseCase, getTrainingSessionUseCase, saveTrainingSessionUseCase,
                getTrainingHistoryUseCase
            )
        }
        21 -> { // viewModel<AssessmentViewModel>
            // Reads no parameters. Three CoordinatorAction wrappers share one TrainingCoordinator,
            // differ only in their integer, and are passed in the order they are created.
            val coordinator = scope.get<TrainingCoordinator>()
            val assessmentRepository = scope.get<AssessmentRepository>()
            val getPremiumStatusUseCase = scope.get<GetPremiumStatusUseCase>()
            val getPremiumStatusFlowUseCase = scope.get<GetPremiumStatusFlowUseCase>()
            val firstAction = CoordinatorAction(coordinator, 10)
            val secondAction = CoordinatorAction(coordinator, 11)
            val thirdAction = CoordinatorAction(coordinator, 12)
            AssessmentViewModel(
                assessmentRepository, getPremiumStatusUseCase, getPremiumStatusFlowUseCase,
                firstAction, secondAction, thirdAction
            )
        }
        22 -> { // viewModel<ReadingStoreSource>
            // Wraps the ReadingStore from the scope. Index 24 requests the same type, so both see
            // whatever instance that binding yields.
            val readingStore = scope.get<ReadingStore>()
            ReadingStoreSource(readingStore)
        }
        23 -> { // viewModel<SettingsViewModel>
            // The third positional parameter is a SessionMode, not an id. The coordinator wrappers
            // come before the use cases in the constructor, unlike most other branches here.
            val (exercise: ExerciseKind, workoutId: Long?, mode: SessionMode) = params
            val coordinator = scope.get<TrainingCoordinator>()
            val resultCallback = CoordinatorResultCallback(coordinator, 0)
            val coordinatorNavigation = CoordinatorNavigation(coordinator, 0)
            val coordinatorAction = CoordinatorAction(coordinator, 6)
            val findOrSaveConfigUseCase = scope.get<FindOrSaveConfigUseCase>()
            val getStatisticsSummaryUseCase = scope.get<GetStatisticsSummaryUseCase>()
            val saveStatisticsUseCase = scope.get<SaveStatisticsUseCase>()
            val getStatisticsChartUseCase = scope.get<GetStatisticsChartUseCase>()
            val clearStatisticsUseCase = scope.get<ClearStatisticsUseCase>()
            val getStatisticsPeriodUseCase = scope.get<GetStatisticsPeriodUseCase>()
            SettingsViewModel(
                exercise, workoutId, mode, resultCallback, coordinatorNavigation, coordinatorAction,
                findOrSaveConfigUseCase, getStatisticsSummaryUseCase, saveStatisticsUseCase,
                getStatisticsChartUseCase, clearStatisticsUseCase, getStatisticsPeriodUseCase
            )
        }
        24 -> { // viewModel<ReadingViewModel>
            // The only positional parameter is a Context, and it is used only to build the reading
            // texts. Every other input comes from the scope.
            val (context: Context) = params
            val readingAssessmentSource = scope.get<ReadingAssessmentSource>()
            val readingStore = scope.get<ReadingStore>()
            val assessmentRepository = scope.get<AssessmentRepository>()
            val coordinator = scope.get<TrainingCoordinator>()
            val screenViewTracker = scope.get<ScreenViewTracker>()
            val readingTexts = createReadingTexts(context)
            val roomCallback = t_2(coordinator, 13)
            // The t_2 value goes between the assessment repository and the screen view tracker, so
            // the wrapper is not last in this constructor.
            ReadingViewModel(
                readingTexts, readingAssessmentSource, readingStore, assessmentRepository, roomCallback,
                screenViewTracker
            )
        }
        25 -> { // viewModel<AssessmentExerciseViewModel>
            // Needs one positional id plus the AssessmentRepository, the same type resolved in
            // indices 21 and 24.
            val (exerciseId: Long) = params
            val assessmentRepository = scope.get<AssessmentRepository>()
            AssessmentExerciseViewModel(exerciseId, assessmentRepository)
        }
        26 -> { // viewModel<BrivarixViewModel>
            // The Context from the parameters feeds both the JSON loader and the source. Both are
            // constructed here rather than resolved, so each view model gets its own pair.
            val (localizedContext: Context) = params
            val getPremiumStatusUseCase = scope.get<GetPremiumStatusUseCase>()
            val materialsInformationService = scope.get<MaterialsInformationService>()
            val jsonLoader = BrivarixJsonLoader(localizedContext)
            val source = BrivarixSource(localizedContext)
            // Two UnlockContentService bindings are told apart only by their names. Swapping the
            // qualifier strings would still compile but would put each service in the other's
            // constructor slot.
            val brivarixUnlockContentService =
                scope.get<UnlockContentService>(named("brivarix_content_service"))
            val rulesOfSuccessUnlockContentService =
                scope.get<UnlockContentService>(named("rules_of_success_content_service"))
            // Uses MaterialsCoordinator, so these three actions go to a different coordinator type
            // than the assessment actions at index 21.
            val coordinator = scope.get<MaterialsCoordinator>()
            val firstAction = CoordinatorAction(coordinator, 14)
            val secondAction = CoordinatorAction(coordinator, 15)
            val thirdAction = CoordinatorAction(coordinator, 16)
            // The constructor interleaves the two named services with the source: the brivarix
            // service comes before the source, and the rules-of-success service comes after it.
            BrivarixViewModel(
                getPremiumStatusUseCase, materialsInformationService, jsonLoader,
                brivarixUnlockContentService, source, rulesOfSuccessUnlockContentService,
                firstAction, secondAction, thirdAction
            )
        }
        27 -> { // viewModel<ListItemData>
            // Touches neither the scope nor a coordinator. The titles come from the Context the
            // caller passes.
            val (context: Context) = params
            val titles = ComposeUtils.createListItemTitles(context)
            ListItemData(titles)
        }
        28 -> { // single<AppContextHolder>
            // Holds the Android context from Koin, with the same precondition as index 0.
            val context = scope.androidContext()
            AppContextHolder(context)
        }
        else -> { // viewModel<ScreenTracker>
            // This branch handles index 29 and also any other value outside 0 to 28, including
            // negatives. A wrong index therefore builds a ScreenTracker instead of failing.
            val (localizedContext: Context) = params
            // Creates a new BrivarixJsonLoader on each call, as index 26 does, rather than sharing
            // one.
            val jsonLoader = BrivarixJsonLoader(localizedContext)
            // Same qualifier as the brivarix unlock service, but resolved as ContentService; the
            // binding under that name must satisfy this type.
            val contentService = scope.get<ContentService>(named("brivarix_content_service"))
            ScreenTracker(jsonLoader, contentService)
        }
    }
}
