/*
 * Maps an integer kind to one piece of work. Kinds 0 to 24 build app services, stores and the two
 * Room databases from a Koin Scope. Kinds 25 and up render small composable bodies: a button, a
 * sample course screen and text titles. Service kinds pull their collaborators through scope.get,
 * and Koin throws when any requested definition is missing from that scope.
 */
package app.di3

import android.content.Context
import androidx.room.Room
import com.drabevia.ralvilin.training.data.datasource.room.RoomTrainingDatabase
import com.ralvilin.alexander.ralvilin.R
import com.aldario.ralvilin.assessment.data.ReadingAssessmentRoomDatabase
import app.actions.ScreenActions
import ads3.InterstitialManager
import ads3.RewardedUnlockManager
import app.assessment.AssessmentMigrations
import app.prefs2.ColumnsOfWordsPreferences
import app.course.CourseStep
import app.data.mode.ComposeMode
import app.database.Migrations
import app.description.DescriptionRules
import app.dimens.Dimens
import app.exercise.config.TableConfig
import app.data.mode.TimeConfig
import app.exercise.settings.ExerciseSettingsProvider
import app.data.query.ComposeScope
import app.localsettings.SettingsStore
import app.palette.ColorPalette
import app.prefs.PreferencesStore
import app.repository.AppRepository
import settings.SettingsManager
import settings4.SharedPrefsStore
import app.theme.ColorTokens
import app.theme.RalviLinColors
import analytics.ScreenTracker
import app.training2.RemotePromoLoader
import app.training2.TrainingRepository
import settings3.SingleTrainingStore
import app.training.single.TrainingHistoryStore
import app.training.source.ProgressDataSource
import app.course3.CourseStore
import app.training.storage.LocalTrainingStore
import app.course3.PromoStore
import app.training.storage.TrainingSource
import app.backup2.BackupRestorer
import app.backup2.BackupService
import app.backup2.ExerciseSyncRepository
import app.backup2.ProfileTrainer
import app.backup2.RewardsFlowRepository
import app.course3.ConfigTemplatesRepository
import app.training.templates.ExerciseTemplates
import app.training3.TrainingTemplates
import app.training.ui.TrainingScreens
import app.ixtador.WordPrefs
import app.coroutine2.XpSource
import exercise.Exercise
import mathematics.MathematicsProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import training.TrainingEntry
import java.util.Locale

// Each kind builds one dependency definition or one composable body.
class ModuleDefinitionFactory(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * For kinds 0 to 24, a must be a Koin Scope and b is ignored; for the rest, a must be the
     * composer and b an Int of changed flags. A wrong type fails the cast with an exception, and
     * any kind above 28 or below 0 falls to the else branch.
     */
    override fun invoke(a: Any?, b: Any?): Any? = when (kind) {
        // Kinds like this one only wrap the application Context; Koin's androidContext() throws if
        // Koin was started without an Android context.
        0 -> (a as Scope).let { SharedPrefsStore(it.androidContext()) }
        1 -> (a as Scope).let { SettingsStore(it.androidContext()) }
        2 -> (a as Scope).let { ColumnsOfWordsPreferences(it.androidContext()) }
        3 -> (a as Scope).let { WordPrefs(it.androidContext()) }
        4 -> (a as Scope).let { PreferencesStore(it.androidContext()) }
        5 -> (a as Scope).let { ColorPalette(it.androidContext()) }
        6 -> (a as Scope).let { MathematicsProvider(it.androidContext()) }
        // Each scope.get resolves its dependency when this definition runs, so ScreenTracker must
        // be registered; Koin throws when no definition matches the requested class.
        7 -> (a as Scope).let { scope ->
            InterstitialManager(scope.androidContext(), scope.get(ScreenTracker::class, null, null))
        }
        8 -> (a as Scope).let { scope ->
            RewardedUnlockManager(
                scope.androidContext(),
                scope.get(AppRepository::class, null, null),
                scope.get(ScreenTracker::class, null, null)
            )
        }
        9 -> (a as Scope).let { DescriptionRules(it.androidContext()) }
        10 -> (a as Scope).let { SingleTrainingStore(it.androidContext()) }
        // Room picks which migrations to run by their start and end versions, not by the order of
        // this list. With no destructive fallback set, opening fails when no chain of them leads
        // from the stored version to the current one.
        11 -> (a as Scope).let { scope ->
            Room.databaseBuilder(
                scope.androidContext(),
                RoomTrainingDatabase::class.java,
                "trainings_database"
            )
                .addMigrations(
                    Migrations.migration1To2,
                    Migrations.migration2To3,
                    Migrations.migration3To4,
                    Migrations.configMigration2,
                    Migrations.migration4To5,
                    Migrations.migration5To6,
                    Migrations.migration6To7,
                    Migrations.migration7To8,
                    Migrations.configMigration3,
                    Migrations.configMigration0,
                    Migrations.configMigration1,
                    Migrations.migration12To13
                )
                .build()
        }
        12 -> (a as Scope).let { TrainingHistoryStore(it.androidContext()) }
        // This kind and kind 23 never touch a, so they work even when a is null or not a Scope.
        13 -> TrainingTemplates()
        14 -> (a as Scope).let { ExerciseSettingsProvider(it.androidContext()) }
        // Twelve collaborators come from scope.get and one from androidContext(). They are wrapped
        // in a TrainingRepository, which is itself wrapped in an ExerciseSyncRepository.
        15 -> (a as Scope).let { scope ->
            val trainingSource: TrainingSource = scope.get(TrainingSource::class, null, null)
            val configTemplatesRepository: ConfigTemplatesRepository =
                scope.get(ConfigTemplatesRepository::class, null, null)
            val courseStore: CourseStore = scope.get(CourseStore::class, null, null)
            val database: RoomTrainingDatabase = scope.get(RoomTrainingDatabase::class, null, null)
            val progressDataSource: ProgressDataSource = scope.get(ProgressDataSource::class, null, null)
            val settingsManager: SettingsManager = scope.get(SettingsManager::class, null, null)
            val xpSource: XpSource = scope.get(XpSource::class, null, null)
            val context: Context = scope.androidContext()
            val localTrainingStore: LocalTrainingStore = scope.get(LocalTrainingStore::class, null, null)
            val trainingTemplates: TrainingTemplates = scope.get(TrainingTemplates::class, null, null)
            val backupService: BackupService = scope.get(BackupService::class, null, null)
            val screenTracker: ScreenTracker = scope.get(ScreenTracker::class, null, null)
            val profileTrainer: ProfileTrainer = scope.get(ProfileTrainer::class, null, null)
            // The constructor takes courseStore before configTemplatesRepository, the reverse of
            // the fetch order above, so keep the argument order when editing; ProfileTrainer is
            // requested a second time for the outer ExerciseSyncRepository.
            ExerciseSyncRepository(
                TrainingRepository(
                    trainingSource,
                    settingsManager,
                    courseStore,
                    configTemplatesRepository,
                    progressDataSource,
                    database,
                    xpSource,
                    context,
                    localTrainingStore,
                    trainingTemplates,
                    backupService,
                    screenTracker,
                    profileTrainer
                ),
                scope.get(ProfileTrainer::class, null, null)
            )
        }
        // currentConfig() is read once when this definition runs, and only its training.dataStore
        // and repeatCount values are passed to CourseStore along with the context.
        16 -> (a as Scope).let { scope ->
            val config = scope.get<ConfigTemplatesRepository>(ConfigTemplatesRepository::class, null, null)
                .currentConfig()
            CourseStore(
                scope.androidContext(),
                config.training.dataStore,
                config.repeatCount
            )
        }
        17 -> (a as Scope).let { scope ->
            RewardsFlowRepository(
                scope.get(CourseStore::class, null, null),
                scope.get(ProfileTrainer::class, null, null)
            )
        }
        18 -> (a as Scope).let { PromoStore(it.androidContext()) }
        19 -> (a as Scope).let { LocalTrainingStore(it.androidContext()) }
        20 -> (a as Scope).let { scope ->
            RemotePromoLoader(
                scope.androidContext(),
                scope.get(PromoStore::class, null, null)
            )
        }
        21 -> (a as Scope).let { ProfileTrainer(ComposeScope(it, null, 5)) }
        // Uses the same database, CourseStore, config repository and ProfileTrainer types as kind
        // 15, each resolved again through scope.get.
        22 -> (a as Scope).let { scope ->
            BackupRestorer(
                scope.androidContext(),
                scope.get(RoomTrainingDatabase::class, null, null),
                scope.get(CourseStore::class, null, null),
                scope.get(ConfigTemplatesRepository::class, null, null),
                scope.get(ProfileTrainer::class, null, null)
            )
        }
        23 -> ExerciseTemplates()
        // A second Room database in its own file, separate from trainings_database, with the
        // migrations that AssessmentMigrations.migration() supplies.
        24 -> (a as Scope).let { scope ->
            Room.databaseBuilder(
                scope.androidContext(),
                ReadingAssessmentRoomDatabase::class.java,
                "assessment_database"
            )
                .addMigrations(AssessmentMigrations.migration())
                .build()
        }
        // Kinds 25 to 28 and the else branch share one shape. They cast a to the composer and b to
        // the Int flags, do the UI work only when composer.a0 returns true and otherwise call
        // composer.d0(), then return Unit.
        25 -> {
            val composer = (a as j1.p_2) as j1.r_2
            val changed = b as Int
            // The second argument to a0 is false only when the low two bits of changed equal 2:
            // changed = 6 gives 6 and 3 = 2, so false, while changed = 7 gives 3, so true; the
            // first argument is just the lowest bit.
            if (composer.a0(changed and 1, (changed and 3) != 2)) {
                var onClick = composer.V()
                // A new ScreenActions(11) is made and passed to composer.u0 only when composer.V()
                // returns the j1.o_2.a object. Any other returned value is used as the click
                // handler as it is.
                if (onClick === j1.o_2.a) {
                    onClick = ScreenActions(11)
                    composer.u0(onClick)
                }
                @Suppress("UNCHECKED_CAST")
                TrainingScreens.ActionButton(48, onClick as () -> Unit, composer, null)
            } else {
                composer.d0()
            }
            Unit
        }
        26 -> {
            val composer = (a as j1.p_2) as j1.r_2
            val changed = b as Int
            if (composer.a0(changed and 1, (changed and 3) != 2)) {
                val fillModifier = h0.g2_2.f(x1.q_2.a)
                val modifier = h0.d_2.w(b0.p_2.i(e2.c0_2.f(), fillModifier), 0.0f, Dimens.padding, 1)
                val measurePolicy = h0.v_2.a(h0.j_2.c, x1.c_2.d(), composer, 0)
                val keyHash = j1.t_2.m(composer).hashCode()
                val localMap = composer.C()
                val materializedModifier = m20.b_2.s(composer, modifier)
                val nodeFactory = x2.i_2.b()
                if (composer.A() == null) {
                    j1.t_2.r()
                }
                // Column node holding the sample course screen
                composer.n0()
                if (composer.H()) {
                    composer.k(nodeFactory)
                } else {
                    composer.x0()
                }
                j1.t_2.B(x2.i_2.d(), composer, measurePolicy)
                j1.t_2.B(x2.i_2.f(), composer, localMap)
                j1.t_2.q(composer, keyHash, x2.i_2.c())
                j1.t_2.x(composer, x2.i_2.a())
                j1.t_2.B(x2.i_2.e(), composer, materializedModifier)
                // Fixed sample data: two SCHULTE_TABLE entries with different TableConfig values,
                // a PAIRS_OF_WORDS entry with a null config and a REMEMBER_NUMBERS entry with a
                // TimeConfig, so the screen shows both configured and unconfigured entries.
                val entries = listOf(
                    TrainingEntry(Exercise.SCHULTE_TABLE, TableConfig(0L, 4, 4)),
                    TrainingEntry(Exercise.PAIRS_OF_WORDS, null),
                    TrainingEntry(Exercise.SCHULTE_TABLE, TableConfig(0L, 5, 5, true, true, true)),
                    TrainingEntry(Exercise.REMEMBER_NUMBERS, TimeConfig(showDuration = 2000L))
                )
                val courseStep = CourseStep.Training(1L, 1, 3, entries, false, 1L, 2)
                // Same pattern as kind 25: a ComposeMode(17) is created and stored with u0 only
                // when V() returns j1.o_2.a.
                var onEvent = composer.V()
                if (onEvent === j1.o_2.a) {
                    onEvent = ComposeMode(17)
                    composer.u0(onEvent)
                }
                @Suppress("UNCHECKED_CAST")
                TrainingScreens.CourseTrainingScreen(courseStep, null, onEvent as (Any?) -> Unit, composer, 384, 2)
                composer.s()
            } else {
                composer.d0()
            }
            Unit
        }
        27 -> {
            val composer = (a as j1.p_2) as j1.r_2
            val changed = b as Int
            if (composer.a0(changed and 1, (changed and 3) != 2)) {
                // Shows the rewarded_unlock_title string in the secondary color of the ColorTokens
                // read from RalviLinColors.localColors; the other parameters are passed as
                // literals.
                g1.j9_2.c(
                    he.f0_2.a0(R.string.rewarded_unlock_title, composer),
                    null,
                    (composer.j(RalviLinColors.localColors) as ColorTokens).secondary,
                    0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 0, 0, 262138
                )
            } else {
                composer.d0()
            }
            Unit
        }
        28 -> {
            val composer = (a as j1.p_2) as j1.r_2
            val changed = b as Int
            if (composer.a0(changed and 1, (changed and 3) != 2)) {
                // Same call as kind 27 but with premium_title, 0L in the color slot instead of a
                // theme color, and a different last flag value.
                g1.j9_2.c(
                    he.f0_2.a0(R.string.premium_title, composer),
                    null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 0, 0, 262142
                )
            } else {
                composer.d0()
            }
            Unit
        }
        else -> {
            // Every kind not matched above, including negative ones, lands here and shows the
            // action_start string.
            val composer = (a as j1.p_2) as j1.r_2
            val changed = b as Int
            if (composer.a0(changed and 1, (changed and 3) != 2)) {
                // Locale.ROOT keeps the uppercasing the same whatever the device language, so a
                // Turkish locale cannot change how the letter i is capitalized.
                val title = he.f0_2.a0(R.string.action_start, composer).uppercase(Locale.ROOT)
                g1.j9_2.c(
                    title,
                    null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 0, 0, 262142
                )
            } else {
                composer.d0()
            }
            Unit
        }
    }
}
