/*
 * Builds objects on demand as a two-argument function, with mode choosing what to create. Mode 0
 * renders a sample training screen in Compose; the other modes return services, coordinators,
 * unlockers or preferences. For modes 2 to 7 and 9 onward, p1 must be a Koin Scope. Dependencies
 * come from that scope by class, or by a named qualifier for the unlockers. Modes 1 and 8 ignore
 * the arguments, and p2 is never read. Any mode not matched explicitly, negative ones included,
 * falls through to ReadingPreferences.
 */
package app.ui4

import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import java.time.DayOfWeek
import java.time.LocalDate
import exercise.Exercise
import training.TrainingEntry
import app.data.mode.MideLiaConfig
import app.data.mode.TimeConfig
import app.training.data.CalendarData
import app.training.data.PromoData
import app.training.data.TrainingState
import app.training.data.TrainingStreakData
import app.training.ui.CalendarUiState
import app.training.ui.StreakUiState
import app.training.ui.TrainingScreenState
import app.coroutine2.LevelCounter
import app.model.base.Marker
import app.model.base.UnlockPreferences
import app.core.dispatch.LambdaDispatcher
import app.exercise.nav.ManagedSession
import app.exercise.nav.SessionObserver
import app.exercise.nav.SessionRecorder
import app.exercise.nav.SessionStarter
import app.exercise.nav.SessionStopper
import app.exercise.nav.CoordinatorRouter
import app.exercise.nav.CourseCoordinator
import app.exercise.nav.ReaderCoordinator
import app.exercise.nav.ExercisePresenter
import app.exercise.nav.MaterialsCoordinator
import app.exercise.nav.ProfileCoordinator
import storage.FlowSource
import app.description.DescriptionManager
import app.navigation.AppNavigator
import app.navigation.Navigator
import app.navigation.NavigationHost
import app.navigation.ReaderNavigator
import app.navigation.MaterialsNavigator
import app.navigation.ProfileNavigator
import unlock.BrivarixUnlocker
import unlock.RulesOfSuccessUnlocker
import app.settings3.ReadingPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class DefinitionDispatcher(val mode: Int) : (Any?, Any?) -> Any {
    /**
     * The type expected in p1 depends on mode: a Composer for mode 0, a Scope for the scope-based
     * modes. Passing the wrong one throws ClassCastException at the cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (mode) {
            // Builds a fixed TrainingScreenState from hard-coded entries, calendar, streak and
            // promo data. It then composes TrainingScreen with it and returns Unit instead of a
            // created object.
            0 -> {
                // Sample training screen state.
                val list = listOf(
                    TrainingEntry(
                        Exercise.SCHULTE_TABLE,
                        MideLiaConfig(
                            0L,
                            columns = 4,
                            rows = 4
                        )
                    ),
                    TrainingEntry(Exercise.PAIRS_OF_WORDS, null),
                    TrainingEntry(
                        Exercise.SCHULTE_TABLE,
                        MideLiaConfig(
                            0L,
                            columns = 5,
                            rows = 5,
                            withNegativeNumbers = true,
                            withReverseNumbers = true,
                            withGrayNumbers = true
                        )
                    ),
                    TrainingEntry(Exercise.REMEMBER_NUMBERS, TimeConfig(duration = 2000))
                )
                // Named and positional arguments are mixed here. The unnamed 1L is legal only
                // because it sits in its declared position, so it must stay between
                // startButtonAnimated and day.
                val state = TrainingState.InProgress(
                    trainingId = 1,
                    step = 1,
                    stepsAmount = 3,
                    trainingEntries = list,
                    startButtonAnimated = false,
                    1L,
                    day = 2
                )
                // DayOfWeek.valueOf needs the exact upper-case constant name and throws
                // IllegalArgumentException for any other string.
                val calendarData = CalendarData(
                    DayOfWeek.valueOf("MONDAY"),
                    listOf(
                        LocalDate.of(2023, 3, 28),
                        LocalDate.of(2023, 4, 1),
                        LocalDate.of(2023, 4, 2),
                        LocalDate.of(2023, 4, 3),
                        LocalDate.of(2023, 4, 14),
                        LocalDate.of(2023, 4, 5),
                        LocalDate.of(2023, 4, 28)
                    )
                )
                // Calendar and streak data are wrapped in their Content UI states before they go
                // into the screen state.
                val calendar = CalendarUiState.Content(calendarData)
                val streakData = TrainingStreakData(1, 5, false)
                val streak = StreakUiState.Content(streakData)
                val promoData = PromoData(
                    promoId = 1,
                    photoUrl = "image",
                    title = "Ждем вас в нашем телеграм канале!",
                    description = "Там вы найдете много информации о продуктивности, книгах, скорочтении. Периодически проводим розыгрыши розыгрыши премиум доступов для “Скорочтения”.",
                    link = "link",
                    linkText = "Перейти", closeButtonText = "Закрыть"
                )
                val screenState = TrainingScreenState(
                    state,

                    info = calendar,
                    streak = streak,

                    promo = promoData
                )
                // Mode 0 gets the composer as p1; its slot cache keeps one LambdaDispatcher(19)
                // across recompositions, so the callback identity stays stable.
                val onViewState = (p1 as Composer).cache(false) {
                    LambdaDispatcher(19)
                } as (Any?) -> Any?
                val modifier = h0.g2_2.d(x1.q_2.a)

                ComposeScreens.TrainingScreen(screenState, onViewState, b0.p_2.i(e2.c0_2.f(), modifier))
                return Unit

            }

            // Modes 1 and 8 construct objects with no dependencies and ignore both arguments.
            1 -> return LevelCounter()
            2 -> {
                // Each get passes a null qualifier and null parameters, so it resolves the
                // unqualified definition of that type. Koin throws if no such definition is
                // registered.
                val scope = p1 as Scope
                // The order of these lookups does not affect the result. The five instances are
                // passed to CoordinatorRouter positionally, so the argument order must follow its
                // constructor.
                val managedSession = scope.get<ManagedSession>(ManagedSession::class, null, null)
                val sessionObserver = scope.get<SessionObserver>(SessionObserver::class, null, null)
                val sessionRecorder = scope.get<SessionRecorder>(SessionRecorder::class, null, null)
                val sessionStarter = scope.get<SessionStarter>(SessionStarter::class, null, null)
                val sessionStopper = scope.get<SessionStopper>(SessionStopper::class, null, null)
                return CoordinatorRouter(managedSession, sessionObserver, sessionRecorder, sessionStarter, sessionStopper)
            }

            3 -> {
                val scope = p1 as Scope
                val navigator = scope.get<Navigator>(Navigator::class, null, null)
                val descriptionManager = scope.get<DescriptionManager>(DescriptionManager::class, null, null)
                val flowSource = scope.get<FlowSource>(FlowSource::class, null, null)

                return CourseCoordinator(navigator, descriptionManager, flowSource)
            }

            4 -> {
                val scope = p1 as Scope
                // Modes 4, 6 and 7 each resolve one navigator type and wrap it in the matching
                // coordinator.
                val readerNavigator = scope.get<ReaderNavigator>(ReaderNavigator::class, null, null)
                return ReaderCoordinator(readerNavigator)
            }

            5 -> {
                val scope = p1 as Scope
                val navigationHost = scope.get<NavigationHost>(NavigationHost::class, null, null)
                val descriptionManager = scope.get<DescriptionManager>(DescriptionManager::class, null, null)

                return ExercisePresenter(navigationHost, descriptionManager)
            }

            6 -> {
                val scope = p1 as Scope
                val materialsNavigator = scope.get<MaterialsNavigator>(MaterialsNavigator::class, null, null)
                return MaterialsCoordinator(materialsNavigator)
            }

            7 -> {
                val scope = p1 as Scope
                val profileNavigator = scope.get<ProfileNavigator>(ProfileNavigator::class, null, null)
                return ProfileCoordinator(profileNavigator)
            }

            8 -> return AppNavigator()
            9 -> {
                val scope = p1 as Scope
                // androidContext reads the Context registered with Koin at startup and throws if
                // none was given.
                val context = scope.androidContext()
                // Modes 9 and 10 differ only in the name passed here.
                return UnlockPreferences(context, "brivarix")
            }

            10 -> {
                val scope = p1 as Scope
                val context = scope.androidContext()
                return UnlockPreferences(context, "rules_of_success")
            }

            11 -> {
                val scope = p1 as Scope
                // This string must equal the name under which the Marker was registered, or the
                // lookup finds no definition and throws. Mode 12 uses a different name for the
                // other unlocker.
                val qualifier = named("brivarix_content_service")
                val contentService = scope.get<Marker>(Marker::class, qualifier, null)

                return BrivarixUnlocker(contentService)
            }

            12 -> {
                val scope = p1 as Scope
                val qualifier = named("rules_of_success_content_service")
                val contentService = scope.get<Marker>(Marker::class, qualifier, null)

                return RulesOfSuccessUnlocker(contentService)
            }

            else -> {
                val scope = p1 as Scope
                val context = scope.androidContext()

                return ReadingPreferences(context)
            }
        }
    }
}
