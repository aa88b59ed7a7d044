/*
 * Bundles many unrelated callbacks into one function object. The index fixed at construction picks
 * which body `invoke` runs on its single argument. Most bodies cast that argument to a Koin
 * `Module` and register factory or single definitions, handing construction to
 * `ScreenDefinitions`, `FeatureDefinitions`, `TrainingDefinitions`, `CoreDefinitions` and per-type
 * definition objects. Index 4 tunes a Firebase Remote Config settings builder, indices 10 and 11
 * read rows through a `SQLiteConnection`, and index 20 refreshes a `Fragment`. The index is the
 * only state, but the caller must pass the argument type that index expects, or the cast in that
 * branch throws.
 */
package app.di

import achievements.AchievementsViewModel
import ads3.AdsController
import app.services.AnalyticsTracker
import anagrams.AnagramsViewModel
import android.content.SharedPreferences
import androidx.fragment.app.Fragment
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import assessment.GetAssessmentResultsUseCase
import assessment.GetAssessmentUseCase
import assessment.SaveAssessmentResultUseCase
import assessment.AssessmentExerciseViewModel
import app.assessment3.AssessmentViewModel
import app.backup3.BackupViewModel
import billingclient.BillingClientHolder
import billingdi.BillingClientHolderDefinition
import billingdi.GetProductsUseCaseDefinition
import billingdi.IsPremiumUseCaseDefinition
import billingdi.ObservePremiumUseCaseDefinition
import billingdi.PurchaseManagerDefinition
import billingdi.PurchaseProductUseCaseDefinition
import billingdi.RestorePurchasesUseCaseDefinition
import billingusecases.GetProductsUseCase
import billingusecases.IsPremiumUseCase
import billingusecases.ObservePremiumUseCase
import billingusecases.PurchaseProductUseCase
import billingusecases.RestorePurchasesUseCase
import app.training.blockofwords.BlockOfWordsViewModel
import blocks.BlocksGenerator
import bookdi.DeleteBookUseCaseDefinition
import bookdi.GetBookChaptersUseCaseDefinition
import bookdi.GetBookProgressUseCaseDefinition
import bookdi.GetBookTextUseCaseDefinition
import bookdi.GetBookUseCaseDefinition
import bookdi.GetBooksUseCaseDefinition
import bookdi.ImportBookUseCaseDefinition
import bookdi.ObserveBooksUseCaseDefinition
import bookdi.SaveBookProgressUseCaseDefinition
import books.BookRepository
import bookusecases.DeleteBookUseCase
import bookusecases.GetBookChaptersUseCase
import bookusecases.GetBookProgressUseCase
import bookusecases.GetBookTextUseCase
import bookusecases.GetBookUseCase
import bookusecases.GetBooksUseCase
import bookusecases.ImportBookUseCase
import bookusecases.ObserveBooksUseCase
import bookusecases.SaveBookProgressUseCase
import charts.ChartBuilder
import app.telletia.TelleTiaViewModel
import colors.ColorsGenerator
import jaldavel.ColumnsOfWordsViewModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.drabevia.ralvilin.training.data.datasource.room.RoomTrainingDatabase
import vm.ConcentrationViewModel
import config.RemoteConfigRepository
import content.ContentProgress
import content.ContentService
import content.ContentSource
import app.brivarix.BrivarixViewModel
import contentscreens.RulesOfSuccessViewModel
import converters.stringToIdList
import coredi.CoreDefinitions
import app.course.CourseViewModel
import courseresult.CourseResultViewModel
import courses.FinishCourseUseCase
import courses.GetCourseProgressUseCase
import courses.GetCourseResultUseCase
import courses.GetCourseUseCase
import courses.GetCoursesUseCase
import courses.ResetCourseUseCase
import courses.StartCourseUseCase
import app.course2.CourseTrainingViewModel
import training.creator.CreatorViewModel
import dictionary.DictionaryRepository
import entities.ExerciseSetResult
import evennumbers.EvenNumbersViewModel
import exercise.DeleteExerciseResultsUseCase
import exercise.GetBestExerciseResultUseCase
import exercise.GetExerciseLevelUseCase
import exercise.GetExerciseResultsUseCase
import exercise.GetExerciseScoreUseCase
import exercise.GetExerciseSetResultsUseCase
import exercise.GetExerciseSetUseCase
import exercise.GetExerciseSetsUseCase
import exercise.GetExerciseUseCase
import exercise.GetExercisesUseCase
import exercise.GetLastExerciseResultUseCase
import exercise.GetTotalScoreUseCase
import app.exercise4.SaveExerciseResultUseCase
import exercise.SaveExerciseSetResultUseCase
import exercise.UpdateExerciseLevelUseCase
import exercisecard.ExerciseCardViewModel
import exercise.centre.ExerciseCentreViewModel
import exerciseconfig.DeleteConfigUseCase
import app.exercise4.FindOrSaveConfigUseCase
import exerciseconfig.GetConfigTemplatesUseCase
import exerciseconfig.GetDefaultConfigUseCase
import app.exercise4.GetLatestConfigByExerciseUseCase
import app.exercise4.GetLineOfSightConfigUseCase
import app.exercise4.GetUserOrDefaultConfigUseCase
import exerciseconfig.SaveConfigUseCase
import exerciseflow.ExerciseViewModel
import exerciseresult.ExerciseResultViewModel
import featuredi.FeatureDefinitions
import flashwords.FlashWordsViewModel
import fonts.FontProvider
import app.ui.fragment.ForecastViewModel
import goals.GoalsViewModel
import goalsdi.GoalsViewModelDefinition
import dn.GreenDotViewModel
import history.HistoryViewModel
import app.home.HomeViewModel
import letters.LettersGenerator
import library.LibraryViewModel
import lineofsight.LineOfSightViewModel
import main.MainViewModel
import missingletters.MissingLettersViewModel
import app.navigation.Navigator
import notificationdi.NotificationSettingsViewModelDefinition
import notifications.NotificationScheduler
import notificationscreen.NotificationSettingsViewModel
import numbers.NumbersGenerator
import onboarding.OnboardingViewModel
import onboardingstate.OnboardingStateStore
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.binds
import pairs.PairsOfWordsGenerator
import galravio.GalraVioViewModel
import paywall.PaywallViewModel
import practice.PracticeViewModel
import app.prefs2.PreferencesStore
import preferenceusecases.GetPreferenceUseCase
import preferenceusecases.SetPreferenceUseCase
import premium.PremiumStatusProvider
import prepare.PrepareViewModel
import app.profile3.ProfileViewModel
import app.billing.PurchaseManager
import purchases.PurchaseObserver
import reader.ReaderViewModel
import app.reading.ReadingAssessmentViewModel
import records.DeleteRecordsUseCase
import records.GetBestRecordUseCase
import records.GetRecordCountUseCase
import records.GetRecordsUseCase
import records.SaveRecordUseCase
import app.callbacks.Refreshable
import app.exercise.solverex.SolveRexViewModel
import app.weldevio.WeldeVioViewModel
import reminders.RemindersViewModel
import repository.HistoryRepository
import repository.ProfileRepository
import repository.ProgressRepository
import repository.ResultRepository
import repository.SessionRepository
import repository.SettingsRepository
import ratecontrol.RateDialogManager
import app.ui.config.RunningWordsViewModel
import schulte.MideLiaGenerator
import midelia.MideLiaViewModel
import app.exercise.nav.ManagedSession
import app.exercise.nav.SessionController
import session.SessionManager
import app.exercise.nav.SessionObserver
import app.exercise.nav.SessionRecorder
import app.exercise.nav.SessionStarter
import app.exercise.nav.SessionStopper
import settings.GetFontSizeUseCase
import settings.GetLanguageUseCase
import settings.GetReminderEnabledUseCase
import settings.GetReminderTimeUseCase
import settings.GetSoundEnabledUseCase
import settings.GetTextSpeedUseCase
import settings.GetThemeUseCase
import settings.GetVibrationEnabledUseCase
import app.exercise4.IsHighContrastEnabledUseCase
import settings.ResetSettingsUseCase
import settings.SetFontSizeUseCase
import settings.SetHighContrastUseCase
import settings.SetLanguageUseCase
import settings.SetReminderEnabledUseCase
import settings.SetReminderTimeUseCase
import settings.SetSoundEnabledUseCase
import settings.SetTextSpeedUseCase
import settings.SetThemeUseCase
import settings.SetVibrationEnabledUseCase
import app.coroutine.SettingsViewModel
import share.ShareManager
import sight.LineOfSightGenerator
import splash.SplashViewModel
import statistics.StatisticsViewModel
import streaks.StreakNotifier
import streaks.StreakSource
import streaks.StreakTracker
import subscription.SubscriptionStore
import texts.TextRepository
import tips.TipsViewModel
import training.FinishTrainingUseCase
import training.GetDailyGoalUseCase
import training.GetNextExerciseUseCase
import training.GetRecommendationsUseCase
import training.GetStreakUseCase
import training.GetTrainingDaysUseCase
import training.GetTrainingHistoryUseCase
import training.GetTrainingPlanUseCase
import training.GetTrainingProgressUseCase
import training.GetTrainingTimeUseCase
import training.GetTrainingUseCase
import training.GetTrainingsUseCase
import training.ResetTrainingUseCase
import training.SetDailyGoalUseCase
import training.SkipExerciseUseCase
import training.StartTrainingUseCase
import app.exercise.result.MelsaRelViewModel
import trainingdao.ExerciseConfigDao
import trainingdao.ExerciseDao
import trainingdao.ExerciseResultDao
import trainingdao.ExerciseSetDao
import trainingdao.ExerciseSetResultDao
import trainingdi.ChartBuilderDefinition
import trainingdi.DeleteConfigUseCaseDefinition
import trainingdi.DeleteExerciseResultsUseCaseDefinition
import trainingdi.DeleteRecordsUseCaseDefinition
import trainingdi.FindOrSaveConfigUseCaseDefinition
import trainingdi.FinishCourseUseCaseDefinition
import trainingdi.FinishTrainingUseCaseDefinition
import trainingdi.GetAssessmentResultsUseCaseDefinition
import trainingdi.GetAssessmentUseCaseDefinition
import trainingdi.GetBestExerciseResultUseCaseDefinition
import trainingdi.GetBestRecordUseCaseDefinition
import trainingdi.GetConfigTemplatesUseCaseDefinition
import trainingdi.GetCourseProgressUseCaseDefinition
import trainingdi.GetCourseResultUseCaseDefinition
import trainingdi.GetCourseUseCaseDefinition
import trainingdi.GetCoursesUseCaseDefinition
import trainingdi.GetDailyGoalUseCaseDefinition
import trainingdi.GetDefaultConfigUseCaseDefinition
import trainingdi.GetExerciseLevelUseCaseDefinition
import trainingdi.GetExerciseResultsUseCaseDefinition
import trainingdi.GetExerciseScoreUseCaseDefinition
import trainingdi.GetExerciseSetResultsUseCaseDefinition
import trainingdi.GetExerciseSetUseCaseDefinition
import trainingdi.GetExerciseSetsUseCaseDefinition
import trainingdi.GetExerciseUseCaseDefinition
import trainingdi.GetExercisesUseCaseDefinition
import trainingdi.GetFontSizeUseCaseDefinition
import trainingdi.GetLanguageUseCaseDefinition
import trainingdi.GetLastExerciseResultUseCaseDefinition
import trainingdi.GetLatestConfigByExerciseUseCaseDefinition
import trainingdi.GetLineOfSightConfigUseCaseDefinition
import trainingdi.GetNextExerciseUseCaseDefinition
import trainingdi.GetRecommendationsUseCaseDefinition
import trainingdi.GetRecordCountUseCaseDefinition
import trainingdi.GetRecordsUseCaseDefinition
import trainingdi.GetReminderEnabledUseCaseDefinition
import trainingdi.GetReminderTimeUseCaseDefinition
import trainingdi.GetSoundEnabledUseCaseDefinition
import trainingdi.GetStreakUseCaseDefinition
import trainingdi.GetTextSpeedUseCaseDefinition
import trainingdi.GetThemeUseCaseDefinition
import trainingdi.GetTotalScoreUseCaseDefinition
import trainingdi.GetTrainingDaysUseCaseDefinition
import trainingdi.GetTrainingHistoryUseCaseDefinition
import trainingdi.GetTrainingPlanUseCaseDefinition
import trainingdi.GetTrainingProgressUseCaseDefinition
import trainingdi.GetTrainingTimeUseCaseDefinition
import trainingdi.GetTrainingUseCaseDefinition
import trainingdi.GetTrainingsUseCaseDefinition
import trainingdi.GetUserOrDefaultConfigUseCaseDefinition
import trainingdi.GetVibrationEnabledUseCaseDefinition
import trainingdi.IsHighContrastEnabledUseCaseDefinition
import trainingdi.ResetCourseUseCaseDefinition
import trainingdi.ResetSettingsUseCaseDefinition
import trainingdi.ResetTrainingUseCaseDefinition
import trainingdi.SaveAssessmentResultUseCaseDefinition
import trainingdi.SaveConfigUseCaseDefinition
import trainingdi.SaveExerciseResultUseCaseDefinition
import trainingdi.SaveExerciseSetResultUseCaseDefinition
import trainingdi.SaveRecordUseCaseDefinition
import trainingdi.SetDailyGoalUseCaseDefinition
import trainingdi.SetFontSizeUseCaseDefinition
import trainingdi.SetHighContrastUseCaseDefinition
import trainingdi.SetLanguageUseCaseDefinition
import trainingdi.SetReminderEnabledUseCaseDefinition
import trainingdi.SetReminderTimeUseCaseDefinition
import trainingdi.SetSoundEnabledUseCaseDefinition
import trainingdi.SetTextSpeedUseCaseDefinition
import trainingdi.SetThemeUseCaseDefinition
import trainingdi.SetVibrationEnabledUseCaseDefinition
import trainingdi.SkipExerciseUseCaseDefinition
import trainingdi.StartCourseUseCaseDefinition
import trainingdi.StartTrainingUseCaseDefinition
import trainingdi.StatisticsViewModelDefinition
import trainingdi.TrainingDefinitions
import trainingdi.UpdateExerciseLevelUseCaseDefinition
import trainingrepository.ExerciseConfigRepository
import trainingrepository.ExerciseRepository
import trainingrepository.ExerciseResultRepository
import trainingrepository.ExerciseSetRepository
import trainingsource.ExerciseDataSource
import trainingsource.ExerciseResultDataSource
import trainingsync.TrainingBackup
import trainingsync.TrainingBackupManager
import trainingsync.TrainingSyncManager
import wordsearch.WordSearchViewModel
import words.WordsGenerator

/** Тела Koin-модулей и вспомогательных лямбд приложения, выбираемые по индексу. */
class ModuleDefinition(val index: Int) : (Any?) -> Any? {

    /**
     * Registers the content generators, the chart and statistics builders, and every exercise,
     * config, course, assessment, settings, training and record use case as Koin factories, so
     * each request builds a fresh instance. It is reached through index 12. The argument must be a
     * `Module`, or the cast on the next line throws; the `Unit` result lets it serve as a branch
     * value in `invoke`.
     */
    private fun registerTrainingUseCases(o: Any?): Any {
        val module = o as Module
        // `ChartBuilder` and `StatisticsViewModel` come from their own definition classes. The
        // eight generators that follow use indexed objects: `FeatureDefinitions` 29 for pairs of
        // words and `TrainingDefinitions` 0 to 6 for the rest. As written here, the number is the
        // only thing that separates these definition objects, so moving a number between lines
        // hands that type a different definition object.
        module.factory<ChartBuilder>(definition = ChartBuilderDefinition())
        module.factory<StatisticsViewModel>(definition = StatisticsViewModelDefinition())
        module.factory<PairsOfWordsGenerator>(definition = FeatureDefinitions(29))
        module.factory<WordsGenerator>(definition = TrainingDefinitions(0))
        module.factory<NumbersGenerator>(definition = TrainingDefinitions(1))
        module.factory<LettersGenerator>(definition = TrainingDefinitions(2))
        module.factory<ColorsGenerator>(definition = TrainingDefinitions(3))
        module.factory<BlocksGenerator>(definition = TrainingDefinitions(4))
        module.factory<MideLiaGenerator>(definition = TrainingDefinitions(5))
        module.factory<LineOfSightGenerator>(definition = TrainingDefinitions(6))
        // Koin resolves a factory's dependencies only when the type is requested. The order of
        // these registrations therefore does not decide construction order, and a new line can go
        // anywhere in the block.
        module.factory<GetExercisesUseCase>(definition = GetExercisesUseCaseDefinition())
        module.factory<GetExerciseSetsUseCase>(definition = GetExerciseSetsUseCaseDefinition())
        module.factory<GetExerciseUseCase>(definition = GetExerciseUseCaseDefinition())
        module.factory<GetExerciseSetUseCase>(definition = GetExerciseSetUseCaseDefinition())
        module.factory<GetDailyGoalUseCase>(definition = GetDailyGoalUseCaseDefinition())
        module.factory<SetDailyGoalUseCase>(definition = SetDailyGoalUseCaseDefinition())
        // The type argument is the key callers inject by. `IsHighContrastEnabledUseCase` here is
        // the `app.exercise4` class from the imports, while `SetHighContrastUseCase` below comes
        // from the `settings` package. A lookup using a same-named class from another package
        // finds no match in this block.
        module.factory<IsHighContrastEnabledUseCase>(definition = IsHighContrastEnabledUseCaseDefinition())
        // `SaveExerciseResultUseCase` is also the `app.exercise4` class, unlike the neighbouring
        // result use cases from the `exercise` package. This matters when changing imports,
        // because the import alone decides which class this definition answers for.
        module.factory<SaveExerciseResultUseCase>(definition = SaveExerciseResultUseCaseDefinition())
        module.factory<GetExerciseResultsUseCase>(definition = GetExerciseResultsUseCaseDefinition())
        module.factory<GetLastExerciseResultUseCase>(definition = GetLastExerciseResultUseCaseDefinition())
        module.factory<GetBestExerciseResultUseCase>(definition = GetBestExerciseResultUseCaseDefinition())
        module.factory<DeleteExerciseResultsUseCase>(definition = DeleteExerciseResultsUseCaseDefinition())
        module.factory<SaveExerciseSetResultUseCase>(definition = SaveExerciseSetResultUseCaseDefinition())
        module.factory<GetExerciseLevelUseCase>(definition = GetExerciseLevelUseCaseDefinition())
        module.factory<UpdateExerciseLevelUseCase>(definition = UpdateExerciseLevelUseCaseDefinition())
        module.factory<GetExerciseScoreUseCase>(definition = GetExerciseScoreUseCaseDefinition())
        module.factory<GetExerciseSetResultsUseCase>(definition = GetExerciseSetResultsUseCaseDefinition())
        module.factory<GetTotalScoreUseCase>(definition = GetTotalScoreUseCaseDefinition())
        module.factory<GetTrainingTimeUseCase>(definition = GetTrainingTimeUseCaseDefinition())
        // The line-of-sight, latest, user-or-default and find-or-save config use cases are all
        // keyed by `app.exercise4` types. The save, delete, template and default config use cases
        // further down are keyed by `exerciseconfig` types.
        module.factory<GetLineOfSightConfigUseCase>(definition = GetLineOfSightConfigUseCaseDefinition())
        module.factory<GetLatestConfigByExerciseUseCase>(definition = GetLatestConfigByExerciseUseCaseDefinition())
        module.factory<GetUserOrDefaultConfigUseCase>(definition = GetUserOrDefaultConfigUseCaseDefinition())
        module.factory<FindOrSaveConfigUseCase>(definition = FindOrSaveConfigUseCaseDefinition())
        module.factory<SaveConfigUseCase>(definition = SaveConfigUseCaseDefinition())
        module.factory<DeleteConfigUseCase>(definition = DeleteConfigUseCaseDefinition())
        module.factory<GetConfigTemplatesUseCase>(definition = GetConfigTemplatesUseCaseDefinition())
        module.factory<GetDefaultConfigUseCase>(definition = GetDefaultConfigUseCaseDefinition())
        // Course, assessment and record use cases are plain factories with no `binds`. Each one is
        // injectable only by the exact type named in its line, and each type appears once in this
        // block.
        module.factory<GetCoursesUseCase>(definition = GetCoursesUseCaseDefinition())
        module.factory<GetCourseUseCase>(definition = GetCourseUseCaseDefinition())
        module.factory<StartCourseUseCase>(definition = StartCourseUseCaseDefinition())
        module.factory<GetCourseProgressUseCase>(definition = GetCourseProgressUseCaseDefinition())
        module.factory<ResetCourseUseCase>(definition = ResetCourseUseCaseDefinition())
        module.factory<GetAssessmentUseCase>(definition = GetAssessmentUseCaseDefinition())
        module.factory<SaveAssessmentResultUseCase>(definition = SaveAssessmentResultUseCaseDefinition())
        module.factory<GetAssessmentResultsUseCase>(definition = GetAssessmentResultsUseCaseDefinition())
        // Settings getters and setters are registered as separate factories; no definition here
        // serves both directions. Setters for language, font size and sound appear near the end of
        // the block rather than beside their getters, which makes no difference to resolution.
        module.factory<GetFontSizeUseCase>(definition = GetFontSizeUseCaseDefinition())
        module.factory<SetHighContrastUseCase>(definition = SetHighContrastUseCaseDefinition())
        module.factory<GetSoundEnabledUseCase>(definition = GetSoundEnabledUseCaseDefinition())
        module.factory<GetVibrationEnabledUseCase>(definition = GetVibrationEnabledUseCaseDefinition())
        module.factory<SetVibrationEnabledUseCase>(definition = SetVibrationEnabledUseCaseDefinition())
        module.factory<GetLanguageUseCase>(definition = GetLanguageUseCaseDefinition())
        module.factory<GetThemeUseCase>(definition = GetThemeUseCaseDefinition())
        module.factory<SetThemeUseCase>(definition = SetThemeUseCaseDefinition())
        module.factory<GetReminderTimeUseCase>(definition = GetReminderTimeUseCaseDefinition())
        module.factory<SetReminderTimeUseCase>(definition = SetReminderTimeUseCaseDefinition())
        module.factory<SetReminderEnabledUseCase>(definition = SetReminderEnabledUseCaseDefinition())
        module.factory<GetReminderEnabledUseCase>(definition = GetReminderEnabledUseCaseDefinition())
        module.factory<GetTextSpeedUseCase>(definition = GetTextSpeedUseCaseDefinition())
        module.factory<SetTextSpeedUseCase>(definition = SetTextSpeedUseCaseDefinition())
        module.factory<GetTrainingUseCase>(definition = GetTrainingUseCaseDefinition())
        module.factory<GetStreakUseCase>(definition = GetStreakUseCaseDefinition())
        module.factory<GetRecommendationsUseCase>(definition = GetRecommendationsUseCaseDefinition())
        module.factory<GetCourseResultUseCase>(definition = GetCourseResultUseCaseDefinition())
        module.factory<ResetTrainingUseCase>(definition = ResetTrainingUseCaseDefinition())
        module.factory<GetTrainingHistoryUseCase>(definition = GetTrainingHistoryUseCaseDefinition())
        module.factory<GetTrainingsUseCase>(definition = GetTrainingsUseCaseDefinition())
        module.factory<StartTrainingUseCase>(definition = StartTrainingUseCaseDefinition())
        module.factory<FinishCourseUseCase>(definition = FinishCourseUseCaseDefinition())
        module.factory<GetTrainingPlanUseCase>(definition = GetTrainingPlanUseCaseDefinition())
        module.factory<GetTrainingDaysUseCase>(definition = GetTrainingDaysUseCaseDefinition())
        // The five record use cases are independent factories, so a save and a later read each get
        // their own use case object.
        module.factory<SaveRecordUseCase>(definition = SaveRecordUseCaseDefinition())
        module.factory<GetRecordsUseCase>(definition = GetRecordsUseCaseDefinition())
        module.factory<DeleteRecordsUseCase>(definition = DeleteRecordsUseCaseDefinition())
        module.factory<GetRecordCountUseCase>(definition = GetRecordCountUseCaseDefinition())
        module.factory<GetBestRecordUseCase>(definition = GetBestRecordUseCaseDefinition())
        module.factory<FinishTrainingUseCase>(definition = FinishTrainingUseCaseDefinition())
        module.factory<SkipExerciseUseCase>(definition = SkipExerciseUseCaseDefinition())
        module.factory<GetNextExerciseUseCase>(definition = GetNextExerciseUseCaseDefinition())
        module.factory<GetTrainingProgressUseCase>(definition = GetTrainingProgressUseCaseDefinition())
        module.factory<SetLanguageUseCase>(definition = SetLanguageUseCaseDefinition())
        module.factory<ResetSettingsUseCase>(definition = ResetSettingsUseCaseDefinition())
        module.factory<SetFontSizeUseCase>(definition = SetFontSizeUseCaseDefinition())
        module.factory<SetSoundEnabledUseCase>(definition = SetSoundEnabledUseCaseDefinition())
        // `Unit` is returned as `Any` so the helper's result can stand directly as the value of
        // its `when` branch in `invoke`.
        return Unit
    }

    /**
     * Registers the core repositories and the session manager as Koin singles, reached through
     * index 18. Within one Koin instance, every injection of these types receives the same object
     * and whatever state it keeps.
     */
    private fun registerRepositories(o: Any?): Any {
        val module = o as Module
        // This block uses `CoreDefinitions` indices 2 to 8. Index 1 appears in branch 17, 9 to 12
        // in `registerContentServices` and 13 in `registerRemoteConfigFactory`, so no
        // `CoreDefinitions` number repeats across this class.
        module.single<ProgressRepository>(definition = CoreDefinitions(2))
        module.single<ResultRepository>(definition = CoreDefinitions(3))
        module.single<SessionRepository>(definition = CoreDefinitions(4))
        module.single<SettingsRepository>(definition = CoreDefinitions(5))
        module.single<HistoryRepository>(definition = CoreDefinitions(6))
        module.single<ProfileRepository>(definition = CoreDefinitions(7))
        // `binds` adds six session interfaces as extra keys for this one single definition.
        // Injecting `SessionStarter`, `SessionStopper`, `SessionObserver`, `SessionController`,
        // `SessionRecorder` or `ManagedSession` all yield the same `SessionManager` object, so its
        // state is shared across all seven types. Dropping a class from the array removes that key
        // from this definition.
        module.single<SessionManager>(definition = CoreDefinitions(8)) binds arrayOf(
            SessionStarter::class,
            SessionStopper::class,
            SessionObserver::class,
            SessionController::class,
            SessionRecorder::class,
            ManagedSession::class
        )
        // Reached only after all seven singles are declared; none of them is built here, since
        // singles are created on first request.
        return Unit
    }

    /**
     * Registers two `ContentService` factories that differ only by their `named` qualifiers, plus
     * the two view models listed with them; index 19 reaches it. An unqualified request for
     * `ContentService` matches neither named definition, so callers must ask by qualifier.
     */
    private fun registerContentServices(o: Any?): Any {
        val module = o as Module
        // The `ContentSource` and `ContentProgress` keys carry the same qualifier as the service.
        // Because this is a factory, requesting `ContentSource` and then `ContentProgress` under
        // `brivarix_content_service` builds two separate service objects, not one shared one.
        module.factory<ContentService>(named("brivarix_content_service"), CoreDefinitions(9)) binds
            arrayOf(ContentSource::class, ContentProgress::class)
        // Same shape as the brivarix entry, with `CoreDefinitions` 10 and its own qualifier. The
        // two qualified definitions can coexist even though both have type `ContentService`.
        module.factory<ContentService>(named("rules_of_success_content_service"), CoreDefinitions(10)) binds
            arrayOf(ContentSource::class, ContentProgress::class)
        // The `BrivarixViewModel` and `RulesOfSuccessViewModel` factories carry no qualifier, so
        // they are requested by type alone.
        module.factory<BrivarixViewModel>(definition = CoreDefinitions(11))
        module.factory<RulesOfSuccessViewModel>(definition = CoreDefinitions(12))
        return Unit
    }

    /**
     * Runs for index 20. It calls `refresh()` only on fragments that implement `Refreshable` and
     * does nothing for the rest. The cast to `Fragment` happens before the type check, so a null
     * or non-fragment argument throws instead of being skipped.
     */
    private fun refreshFragment(o: Any?): Any {
        val fragment = o as Fragment
        // The `is` check smart-casts `fragment` to `Refreshable`, which is what allows the
        // `refresh()` call on the next line.
        if (fragment is Refreshable) {
            fragment.refresh()
        }
        return Unit
    }

    /**
     * Reached through index 21. It registers `RemoteConfigRepository` as a factory from
     * `CoreDefinitions` 13, so each request builds a new repository. Branch 3 declares the same
     * type as a single from `FeatureDefinitions` 18.
     */
    private fun registerRemoteConfigFactory(o: Any?): Any {
        val module = o as Module
        module.factory<RemoteConfigRepository>(definition = CoreDefinitions(13))
        return Unit
    }

    /**
     * Billing setup for index 22. `BillingClientHolder` and `PurchaseManager` are singles, so all
     * callers share one of each. The five purchase and premium use cases are factories built on
     * every request.
     */
    private fun registerBilling(o: Any?): Any {
        val module = o as Module
        module.single<BillingClientHolder>(definition = BillingClientHolderDefinition())
        // `PremiumStatusProvider` and `PurchaseObserver` resolve to this same `PurchaseManager`
        // single. Premium status read through either interface therefore comes from the object
        // that also handles purchases.
        module.single<PurchaseManager>(definition = PurchaseManagerDefinition()) binds
            arrayOf(PremiumStatusProvider::class, PurchaseObserver::class)
        module.factory<RestorePurchasesUseCase>(definition = RestorePurchasesUseCaseDefinition())
        module.factory<PurchaseProductUseCase>(definition = PurchaseProductUseCaseDefinition())
        module.factory<IsPremiumUseCase>(definition = IsPremiumUseCaseDefinition())
        module.factory<GetProductsUseCase>(definition = GetProductsUseCaseDefinition())
        module.factory<ObservePremiumUseCase>(definition = ObservePremiumUseCaseDefinition())
        return Unit
    }

    /**
     * Dispatches on the index fixed at construction. The `when` is an expression, so each branch's
     * last value is the result: registering branches yield `Unit`, index 10 yields an `Int` or
     * null, and index 11 yields a list. Indices 0 to 22 each have a branch; every other value,
     * negative ones included, falls to `else`.
     */
    override fun invoke(o: Any?): Any? = when (index) {
        0 -> {
            val module = o as Module
            // Index 0 registers the onboarding and splash view models as factories, each built
            // anew per request. `ScreenDefinitions` 0 and 1 are used here and in branch 1, and 2
            // to 29 in branch 2.
            module.factory<OnboardingViewModel>(definition = ScreenDefinitions(0))
            module.factory<SplashViewModel>(definition = SplashViewModelDefinition())
            Unit
        }
        1 -> {
            val module = o as Module
            // Index 1 registers only the paywall view model, as a factory from `ScreenDefinitions`
            // 1.
            module.factory<PaywallViewModel>(definition = ScreenDefinitions(1))
            Unit
        }
        2 -> {
            val module = o as Module
            // Index 2 starts with five singles shared across the app: the analytics tracker,
            // navigator, ads controller, rate dialog manager and text repository. Every
            // registration after them in this branch is a view model factory.
            module.single<AnalyticsTracker>(definition = ScreenDefinitions(12))
            module.single<Navigator>(definition = ScreenDefinitions(4))
            module.single<AdsController>(definition = ScreenDefinitions(16))
            module.single<RateDialogManager>(definition = ScreenDefinitions(28))
            module.single<TextRepository>(definition = FeatureDefinitions(6))
            // Each screen and exercise view model from here on is a factory, so each request gets
            // an independent instance. `ScreenDefinitions` and `FeatureDefinitions` numbers are
            // interleaved rather than sequential, and across this class no number repeats for
            // either of them.
            module.factory<MainViewModel>(definition = FeatureDefinitions(7))
            module.factory<MelsaRelViewModel>(definition = FeatureDefinitions(8))
            module.factory<ExerciseCentreViewModel>(definition = FeatureDefinitions(9))
            module.factory<ExerciseCardViewModel>(definition = FeatureDefinitions(10))
            module.factory<PracticeViewModel>(definition = FeatureDefinitions(11))
            module.factory<PrepareViewModel>(definition = ScreenDefinitions(23))
            module.factory<EvenNumbersViewModel>(definition = FeatureDefinitions(4))
            module.factory<WeldeVioViewModel>(definition = FeatureDefinitions(12))
            module.factory<TelleTiaViewModel>(definition = FeatureDefinitions(13))
            module.factory<RunningWordsViewModel>(definition = FeatureDefinitions(14))
            module.factory<GreenDotViewModel>(definition = FeatureDefinitions(15))
            module.factory<BlockOfWordsViewModel>(definition = FeatureDefinitions(16))
            module.factory<ColumnsOfWordsViewModel>(definition = FeatureDefinitions(17))
            // `ConcentrationViewModel` switches to `ScreenDefinitions` after a run of
            // `FeatureDefinitions` entries. The choice of definition object and number is per
            // line, not per group of exercises.
            module.factory<ConcentrationViewModel>(definition = ScreenDefinitions(2))
            module.factory<GalraVioViewModel>(definition = ScreenDefinitions(3))
            module.factory<SolveRexViewModel>(definition = ScreenDefinitions(5))
            module.factory<LineOfSightViewModel>(definition = ScreenDefinitions(6))
            module.factory<MideLiaViewModel>(definition = ScreenDefinitions(7))
            module.factory<WordSearchViewModel>(definition = ScreenDefinitions(8))
            module.factory<MissingLettersViewModel>(definition = ScreenDefinitions(9))
            module.factory<AnagramsViewModel>(definition = ScreenDefinitions(10))
            module.factory<FlashWordsViewModel>(definition = ScreenDefinitions(11))
            module.factory<ExerciseViewModel>(definition = ScreenDefinitions(13))
            module.factory<ExerciseResultViewModel>(definition = ScreenDefinitions(14))
            module.factory<CourseViewModel>(definition = ScreenDefinitions(15))
            module.factory<CourseTrainingViewModel>(definition = ScreenDefinitions(17))
            module.factory<CourseResultViewModel>(definition = ScreenDefinitions(18))
            module.factory<CreatorViewModel>(definition = ScreenDefinitions(19))
            module.factory<ForecastViewModel>(definition = ScreenDefinitions(20))
            module.factory<HomeViewModel>(definition = ScreenDefinitions(21))
            module.factory<ProfileViewModel>(definition = ScreenDefinitions(22))
            module.factory<SettingsViewModel>(definition = ScreenDefinitions(24))
            module.factory<BackupViewModel>(definition = ScreenDefinitions(25))
            module.factory<AssessmentViewModel>(definition = ScreenDefinitions(26))
            module.factory<ReadingAssessmentViewModel>(definition = ScreenDefinitions(27))
            module.factory<AssessmentExerciseViewModel>(definition = ScreenDefinitions(29))
            // The achievements, reader, library, history and reminders view models take
            // `FeatureDefinitions` 0 to 3 and 5. Number 4 went to `EvenNumbersViewModel` above.
            module.factory<AchievementsViewModel>(definition = FeatureDefinitions(0))
            module.factory<ReaderViewModel>(definition = FeatureDefinitions(1))
            module.factory<LibraryViewModel>(definition = FeatureDefinitions(2))
            module.factory<HistoryViewModel>(definition = FeatureDefinitions(3))
            module.factory<RemindersViewModel>(definition = FeatureDefinitions(5))
            Unit
        }
        3 -> {
            val module = o as Module
            // Index 3 registers `RemoteConfigRepository` and `FirebaseRemoteConfig` as singles, so
            // one shared `FirebaseRemoteConfig` object answers every request for that type.
            module.single<RemoteConfigRepository>(definition = FeatureDefinitions(18))
            module.single<FirebaseRemoteConfig>(definition = FeatureDefinitions(19))
            Unit
        }
        4 -> {
            // Index 4 takes a `FirebaseRemoteConfigSettings.Builder` instead of a `Module` and
            // changes it in place. It returns `Unit`, not the builder, so the caller keeps its own
            // reference to build the settings.
            val settings = o as FirebaseRemoteConfigSettings.Builder
            // 3600 seconds is one hour. Fetches made within an hour of the last successful fetch
            // are served from cached values rather than reaching the Remote Config backend.
            settings.setMinimumFetchIntervalInSeconds(3600L)
            Unit
        }
        5 -> {
            val module = o as Module
            // Index 5 registers only the tips view model, as a factory from `FeatureDefinitions`
            // 20.
            module.factory<TipsViewModel>(definition = FeatureDefinitions(20))
            Unit
        }
        6 -> {
            val module = o as Module
            // Index 6 keeps one shared `NotificationScheduler` single, while the notification
            // settings view model is a factory from its own definition class.
            module.single<NotificationScheduler>(definition = FeatureDefinitions(21))
            module.factory<NotificationSettingsViewModel>(definition = NotificationSettingsViewModelDefinition())
            Unit
        }
        7 -> {
            val module = o as Module
            // Index 7 registers `SharedPreferences` as a single, so one preferences object answers
            // every request for it. The preferences store and onboarding state store are singles
            // too, and the two preference use cases are factories.
            module.single<SharedPreferences>(definition = FeatureDefinitions(22))
            module.single<PreferencesStore>(definition = FeatureDefinitions(23))
            module.single<OnboardingStateStore>(definition = FeatureDefinitions(24))
            module.factory<GetPreferenceUseCase>(definition = FeatureDefinitions(25))
            module.factory<SetPreferenceUseCase>(definition = FeatureDefinitions(26))
            Unit
        }
        8 -> {
            val module = o as Module
            // Index 8 makes `BookRepository` the only single. The nine book use cases after it are
            // factories built anew on each request.
            module.single<BookRepository>(definition = FeatureDefinitions(27))
            module.factory<ObserveBooksUseCase>(definition = ObserveBooksUseCaseDefinition())
            module.factory<GetBooksUseCase>(definition = GetBooksUseCaseDefinition())
            module.factory<GetBookUseCase>(definition = GetBookUseCaseDefinition())
            module.factory<ImportBookUseCase>(definition = ImportBookUseCaseDefinition())
            module.factory<DeleteBookUseCase>(definition = DeleteBookUseCaseDefinition())
            module.factory<SaveBookProgressUseCase>(definition = SaveBookProgressUseCaseDefinition())
            module.factory<GetBookProgressUseCase>(definition = GetBookProgressUseCaseDefinition())
            module.factory<GetBookTextUseCase>(definition = GetBookTextUseCaseDefinition())
            module.factory<GetBookChaptersUseCase>(definition = GetBookChaptersUseCaseDefinition())
            Unit
        }
        9 -> {
            val module = o as Module
            // Index 9 registers one shared `FontProvider` from `FeatureDefinitions` 28.
            module.single<FontProvider>(definition = FeatureDefinitions(28))
            Unit
        }
        10 -> {
            // Сумма очков всех результатов; null, если строк нет.
            val connection = o as SQLiteConnection
            // SUM over an empty table, or over rows whose scores are all NULL, still returns one
            // row holding NULL, so in practice the `isNull` check yields null. For scores 120 and
            // 80, the row holds 200 and the branch yields 200.
            val statement = connection.prepare("SELECT SUM(ScoreResult.score) FROM ScoreResult")
            try {
                // `getLong` reads the sum as a 64-bit value, and `toInt()` narrows it to `Int`,
                // keeping only the low 32 bits when the sum lies outside the `Int` range.
                if (statement.step() && !statement.isNull(0)) statement.getLong(0).toInt() else null
            } finally {
                // `finally` closes the prepared statement whether the read succeeds or a getter
                // throws, and the `try` expression's value still becomes the branch result.
                statement.close()
            }
        }
        11 -> {
            // Index 11 maps every row of `ExerciseSetResult` to an `ExerciseSetResult` object. The
            // query has no ORDER BY, so the list follows whatever order SQLite returns, and an
            // empty table gives an empty list.
            val connection = o as SQLiteConnection
            val statement = connection.prepare("SELECT * FROM ExerciseSetResult")
            val list: ArrayList<ExerciseSetResult>
            try {
                // Column positions are looked up by name once, before the loop, and reused for
                // every row. A missing column throws here, before any row is read, and `finally`
                // still closes the statement.
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val exerciseSetIdIndex = getColumnIndexOrThrow(statement, "exerciseSetId")
                val timeInMillisIndex = getColumnIndexOrThrow(statement, "timeInMillis")
                val exerciseResultIdsIndex = getColumnIndexOrThrow(statement, "exerciseResultIds")
                val scoreIndex = getColumnIndexOrThrow(statement, "score")
                // `list` is assigned inside `try` but used after it. The compiler accepts this
                // because the only way past `try` without assigning it is an exception, which
                // leaves the branch entirely.
                list = ArrayList()
                while (statement.step()) {
                    val id = statement.getLong(idIndex)
                    val exerciseSetId = statement.getLong(exerciseSetIdIndex)
                    val timeInMillis = statement.getLong(timeInMillisIndex)
                    // The id list is stored as one text column and turned into ids by
                    // `stringToIdList`, so the stored text must be in the form that converter
                    // reads.
                    val exerciseResultIds = stringToIdList(statement.getText(exerciseResultIdsIndex))
                    // `score` is stored as an integer column and narrowed to `Int` with `toInt()`,
                    // the same way as the sum in branch 10.
                    val score = statement.getLong(scoreIndex).toInt()
                    // Values are passed positionally: `id`, `exerciseSetId`, `timeInMillis`,
                    // `exerciseResultIds`, `score`. The first three are all `Long`, so swapping
                    // two of them would still compile while mixing the fields.
                    list.add(ExerciseSetResult(id, exerciseSetId, timeInMillis, exerciseResultIds, score))
                }
            } finally {
                statement.close()
            }
            // The filled list is the branch value; since the statement is already closed, no
            // cursor state survives into the caller.
            list
        }
        // Index 12 delegates to `registerTrainingUseCases`. Likewise, 18, 19, 21 and 22 call the
        // other `Module` helpers, and 20 calls `refreshFragment`, which expects a `Fragment`.
        12 -> registerTrainingUseCases(o)
        13 -> {
            val module = o as Module
            // `StreakTracker` is a single also bound as `StreakSource`, so code that reads streaks
            // through `StreakSource` gets the same tracker instance. `StreakNotifier` is a
            // separate single.
            module.single<StreakTracker>(definition = TrainingDefinitions(7)) bind StreakSource::class
            module.single<StreakNotifier>(definition = TrainingDefinitions(8))
            Unit
        }
        14 -> {
            val module = o as Module
            // Index 14 keeps one shared `ShareManager` from `TrainingDefinitions` 9.
            module.single<ShareManager>(definition = TrainingDefinitions(9))
            Unit
        }
        15 -> {
            val module = o as Module
            // Index 15 registers the training data layer as singles: the Room database, DAOs, data
            // sources, repositories and the sync and backup managers each exist once. DAOs are
            // listed before `RoomTrainingDatabase`; this works because Koin builds singles when
            // first requested, not in declaration order.
            module.single<ExerciseConfigRepository>(definition = TrainingDefinitions(15))
            module.single<ExerciseSetRepository>(definition = TrainingDefinitions(20))
            module.single<TrainingSyncManager>(definition = TrainingDefinitions(21))
            // `TrainingBackupManager` is also injectable as `TrainingBackup`, and both keys return
            // the one single instance.
            module.single<TrainingBackupManager>(definition = TrainingDefinitions(22)) bind TrainingBackup::class
            module.single<ExerciseDataSource>(definition = TrainingDefinitions(23))
            module.single<ExerciseDao>(definition = TrainingDefinitions(10))
            module.single<RoomTrainingDatabase>(definition = TrainingDefinitions(11))
            module.single<ExerciseResultDao>(definition = TrainingDefinitions(12))
            module.single<ExerciseResultDataSource>(definition = TrainingDefinitions(13))
            module.single<ExerciseResultRepository>(definition = TrainingDefinitions(14))
            module.single<ExerciseSetDao>(definition = TrainingDefinitions(16))
            module.single<ExerciseRepository>(definition = TrainingDefinitions(17))
            module.single<ExerciseSetResultDao>(definition = TrainingDefinitions(18))
            module.single<ExerciseConfigDao>(definition = TrainingDefinitions(19))
            Unit
        }
        16 -> {
            val module = o as Module
            // Index 16 keeps one shared `SubscriptionStore`, from `TrainingDefinitions` 24, the
            // highest `TrainingDefinitions` number used in this class.
            module.single<SubscriptionStore>(definition = TrainingDefinitions(24))
            Unit
        }
        17 -> {
            val module = o as Module
            // Index 17 registers `DictionaryRepository` as a single from `CoreDefinitions` 1.
            module.single<DictionaryRepository>(definition = CoreDefinitions(1))
            Unit
        }
        18 -> registerRepositories(o)
        19 -> registerContentServices(o)
        20 -> refreshFragment(o)
        21 -> registerRemoteConfigFactory(o)
        22 -> registerBilling(o)
        else -> {
            val module = o as Module
            // Reached by any index without its own branch, including negatives and values above
            // 22. An out-of-range index therefore registers the `GoalsViewModel` factory rather
            // than throwing, as long as the argument is a `Module`.
            module.factory<GoalsViewModel>(definition = GoalsViewModelDefinition())
            Unit
        }
    }
}
