/*
 * Registers the Koin definitions for profile, settings, reminder and training-creator screens.
 * Singles are created once and shared, factories build a fresh object on each request, and
 * viewModel definitions read some arguments from the parameters supplied at injection time.
 */
package app.progress

import android.content.pm.ApplicationInfo
import app.profile3.ProfileViewModel
import app.reminder2.ReminderScheduler
import app.settings.holders.SettingsHolderA
import app.settings.holders.SettingsHolderB
import app.settings.holders.SettingsHolderC
import app.settings.holders.SettingsHolderD
import app.settings.holders.SettingsHolderE
import app.settings.holders.SettingsHolderG
import app.settings.holders.SettingsReader
import app.settings3.ReadingPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import app.flow.GetAllConfigTemplatesFlowUseCase
import app.flow.IsTrainingExistsUseCase
import app.flow.SaveCustomTrainingUseCase
import app.viewmodel.factory.GetNextAvailableCustomTrainingCountUseCase
import training.creator.CreatorViewModel
import org.koin.core.qualifier.named
import kotlinx.coroutines.flow.MutableStateFlow
import routing.SettingsRouter
import routing.SettingsRouterImpl
import settings.SettingsManager
import settings.language.LanguageViewModel

/** Part G's Koin definitions: profile, settings, reminders, backup, assessment, trainings. */
val profileModule = module {
    // Because of bind, the one ReadingPreferences instance is also returned for any request for
    // SettingsManager.
    single { ReadingPreferences(androidContext()) } bind SettingsManager::class
    factory { SettingsReader(get()) }
    factory { SettingsHolderA(get()) }
    factory { SettingsHolderB(get()) }
    factory { SettingsHolderC(get()) }
    factory { SettingsHolderD(get()) }
    factory { SettingsHolderE(get()) }
    factory { SettingsHolderG(get()) }
    single { ReminderScheduler(androidContext(), get()) }
    // getOrNull lets this ProfileViewModel be built without parameters. The last argument is true
    // only when the installed app has FLAG_DEBUGGABLE set.
    viewModel { params ->
        ProfileViewModel(
            params.getOrNull(), get(), get(), get(), get(), get(),
            (androidContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )
    }
    viewModel { LanguageViewModel(get(), get()) }
    // The router is built from a parameter supplied at injection time, so callers must pass one.
    factory<SettingsRouter> { params -> SettingsRouterImpl(params.get()) }
    factory { GetAllConfigTemplatesFlowUseCase(get()) }
    factory { IsTrainingExistsUseCase(get()) }
    factory { SaveCustomTrainingUseCase(get()) }
    factory { GetNextAvailableCustomTrainingCountUseCase(get()) }
    // params.get(0) must be supplied. The two lambdas look up ExercisePresenter and Navigator only
    // when they run, not when the view model is created.
    viewModel { params ->
        // The creator opened as a rewarded add (an unpaid user's) is restricted: premium exercises stay out.
        CreatorViewModel(
            params.get(0), get(), get(), get(), get(),
            onOpenTemplateSettings = { exercise, settingsMode -> get<app.exercise.nav.ExercisePresenter>().openExerciseSettings(exercise, null, settingsMode) },
            onBackPressed = { get<app.navigation.Navigator>().fragmentManager.popBackStack() }
        )
    }
    // get { params } passes this definition's parameters on to the second dependency's own
    // definition. The named qualifiers pick the user_level flow and the brivarix and
    // rules_of_success definitions.
    viewModel { params ->
        ProfileViewModel(
            get(), get { params }, get(), get(), get<MutableStateFlow<Int>>(named("user_level")),
            get(), get(), get(named("brivarix")), get(named("rules_of_success")), get(), get(),
        )
    }
}
