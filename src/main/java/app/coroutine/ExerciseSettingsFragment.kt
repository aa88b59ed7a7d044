/*
 * Hosts a Compose settings screen for one exercise inside a fragment. settingsOf lists each
 * exercise's preferences with their choices. ExerciseSettings renders them and writes every tap
 * straight into the shared preferences that ExerciseSettingsProvider reads. Its button hands
 * control back to the fragment. In basic mode the fragment reads the provider's config, upserts it
 * through TrainingRepository and starts the exercise. In template modes it saves the config as a
 * named template, asking for a name and colour only when no template of the exercise holds that
 * config. Arguments come only from newInstance, and the repository and presenter are fetched from
 * Koin on each use.
 */
package app.coroutine

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.horizontalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.data.mode.FlashOfWordsFieldType
import app.data.mode.FocusingFieldType
import app.data.mode.LineOfSightFieldType
import app.data.mode.MathematicsComplexity
import app.data.mode.RunningWordsMode
import app.defaults.BackoffDefaults
import app.defaults.CountDefaults
import app.defaults.DelayDefaults
import app.defaults.IntervalDefaults
import app.defaults.LevelDefaults
import app.defaults.LongTimeoutDefaults
import app.defaults.RetryDefaults
import app.defaults.TimeoutDefaults
import app.exercise.nav.ExercisePresenter
import app.exercise.settings.ExerciseSettingsProvider
import app.settings.SettingsMode
import app.training2.TrainingRepository
import app.config.entity.ConfigTemplateEntity
import app.template.EntityId
import standalone.ColorChoice
import com.ralvilin.alexander.ralvilin.R
import exercise.Exercise
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.get

/**
 * The settings screen of one exercise ("exercise_settings"), opened by the exercise presenter: the
 * preferences [ExerciseSettingsProvider] reads, each with its choices. Apply saves the config they
 * make through the repository and starts the exercise with it.
 */
class ExerciseSettingsFragment : Fragment() {

    /**
     * Read from the arguments on every access. It throws when the fragment was not built by
     * newInstance or the value is not an Exercise.
     */
    private val exercise: Exercise get() = requireArguments().getSerializable("exercise") as Exercise

    /** BASIC_SETTINGS applies the config; the template modes save it as a new template instead. */
    private val settingsMode: SettingsMode get() = requireArguments().getSerializable("settings_mode") as SettingsMode

    /** The new template's name and colour are asked (SaveNewConfigTemplate found none with this config). */
    private val naming = mutableStateOf(false)

    /**
     * The view is styled with the screen root attribute. Its content recomposes when naming
     * changes, which shows or hides the naming dialog.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext(), null, R.attr.screenRootStyle).apply {
            setContent {
                // Both branches show the same settings over the same preferences; only the
                // callback and button label differ.
                if (settingsMode == SettingsMode.BASIC_SETTINGS) ExerciseSettings(settingsOf(exercise), get<ExerciseSettingsProvider>().preferences, ::applySettings)
                else ExerciseSettings(settingsOf(exercise), get<ExerciseSettingsProvider>().preferences, ::saveNewConfigTemplate, R.string.exercise_settings_save_template)
                // The dialog is composed after the settings so it draws on top. Dismissing only
                // hides it and saves nothing.
                if (naming.value) TemplateDialog(onDismiss = { naming.value = false }, onSave = ::saveNewTemplate)
            }
        }

    private fun applySettings() {
        // newInstance stores a null set id as null, so the nullable cast gives null when no set
        // was given.
        val setId = requireArguments().get("set_id") as Long?
        val config = get<ExerciseSettingsProvider>().getSettings(exercise)
        // lifecycleScope ties the work to the fragment's lifecycle, so destroying the fragment
        // cancels it.
        lifecycleScope.launch {
            // The upsert runs on the IO dispatcher. Its result is taken as the config's row id and
            // must be a Long, or the cast throws.
            val configId = withContext(Dispatchers.IO) { get<TrainingRepository>().upsertTaskForSession(config, exercise) } as Long
            // Back on the main thread, the presenter starts the exercise with the stored config id
            // and the optional set id.
            get<ExercisePresenter>().onStartExercise(exercise, configId, setId, false)
        }
    }

    /** SaveNewConfigTemplate: the name is asked only when no template has the settings' config yet. */
    private fun saveNewConfigTemplate() {
        // The config is built from whatever the preferences hold now, including taps made on this
        // screen.
        val config = get<ExerciseSettingsProvider>().getSettings(exercise)
        lifecycleScope.launch {
            // The dialog opens only when storedConfig finds no matching template. The config row
            // is upserted either way, even if no template is made.
            naming.value = !withContext(Dispatchers.IO) { storedConfig(config).second }
        }
    }

    /**
     * SaveNewCustomTrainingConfigTemplate: the settings' config (already the current settings) is
     * stored as a template named [title], after the exercise's last one; then back to the screen
     * that opened the settings (the centre, or the training creator, which lists it).
     */
    private fun saveNewTemplate(title: String, color: ColorChoice) {
        val config = get<ExerciseSettingsProvider>().getSettings(exercise)
        // Closing first removes the dialog at once while the save runs in the background.
        naming.value = false
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // The lookup runs again, so a matching template saved meanwhile is not duplicated.
                val (configId, exists) = storedConfig(config)
                // The anonymous EntityId subclass wraps the config id for saveTaskWithChoice,
                // along with the title and colour from the dialog.
                if (!exists) get<TrainingRepository>().saveTaskWithChoice(title, object : EntityId(configId) {}, exercise, color)
            }
            // goBack runs after the IO block finishes, whether or not a template was written.
            get<ExercisePresenter>().goBack()
        }
    }

    /** The id [config] is stored under, and whether a template of the exercise has it already. */
    private suspend fun storedConfig(config: EntityId): Pair<Long, Boolean> {
        val repository = get<TrainingRepository>()
        // Upserting first gives the row id the templates are compared against, and it must be a
        // Long.
        val configId = repository.upsertTaskForSession(config, exercise) as Long
        // A template matches only when both its exercise and its config id equal these, so the
        // same config id under another exercise does not count. Every listed element is cast to
        // ConfigTemplateEntity.
        return configId to (repository.getAllTasks() as List<*>).any { (it as ConfigTemplateEntity).exercise == exercise && it.configId == configId }
    }

    /** Reloads the screen's settings by recreating its view. */
    fun loadSettings() {
        // Detaching and reattaching recreates the view, so onCreateView runs again and every
        // remembered choice is reread from the preferences.
        parentFragmentManager.beginTransaction().detach(this).attach(this).commit()
    }

    /**
     * Same as loadSettings.
     */
    fun refreshSettings() = loadSettings()

    companion object {
        // Builds the fragment with the three arguments its properties read; the set id may be
        // null.
        fun newInstance(exercise: Exercise, setId: Long?, settingsMode: SettingsMode) = ExerciseSettingsFragment().apply {
            arguments = bundleOf("exercise" to exercise, "set_id" to setId, "settings_mode" to settingsMode)
        }
    }
}

/** One preference of [ExerciseSettingsProvider]: its key, title, choices (label to stored value) and default. */
private class Setting(@StringRes val key: Int, @StringRes val title: Int, val choices: List<Pair<String, Any>>, val default: Any)

/** Numbers the provider reads back from strings. */
private fun numbers(values: List<Number>) = values.map { it.toString() to it.toString() }

/** Durations the provider reads as Long. */
private fun longs(values: List<Long>) = values.map { it.toString() to it }

/** Enum values the provider reads back from the string of [stored]. */
private fun <E : Enum<E>> choices(values: List<E>, stored: (E) -> Long = { it.ordinal.toLong() }) = values.map { it.name to stored(it).toString() }

/**
 * Boolean choices, which ExerciseSettings saves with putBoolean.
 */
private val onOff = listOf<Pair<String, Any>>("Off" to false, "On" to true)

/** The settings of each exercise, as ExerciseSettingsProvider reads them. */
private fun settingsOf(exercise: Exercise): List<Setting> = when (exercise) {
    // Row and column counts store their numbers as strings, with defaults converted to match. The
    // three modes are booleans that default to false.
    Exercise.SCHULTE_TABLE -> listOf(
        Setting(R.string.schulte_table_settings_row_count_preference_key, R.string.schulte_table_settings_row_count_title, numbers(CountDefaults.counts), CountDefaults.defaultCount.toString()),
        Setting(R.string.schulte_table_settings_column_count_preference_key, R.string.schulte_table_settings_column_count_title, numbers(CountDefaults.countSteps), CountDefaults.defaultCountStep.toString()),
        Setting(R.string.schulte_table_settings_fullscreen_mode_preference_key, R.string.schulte_table_settings_fullscreen_mode_title, onOff, false),
        Setting(R.string.schulte_table_settings_shuffle_mode_preference_key, R.string.schulte_table_settings_shuffle_mode_title, onOff, false),
        Setting(R.string.schulte_table_settings_colored_mode_preference_key, R.string.schulte_table_settings_colored_mode_title, onOff, false),
    )
    // Field type choices store the enum's ordinal as a string. The first entry stores "0", which
    // is also the default.
    Exercise.LINE_OF_SIGHT -> listOf(
        Setting(R.string.line_of_sight_settings_row_count_preference_key, R.string.line_of_sight_settings_row_count_title, numbers(LevelDefaults.levels), LevelDefaults.defaultLevel.toString()),
        Setting(R.string.line_of_sight_settings_column_count_preference_key, R.string.line_of_sight_settings_column_count_title, numbers(LevelDefaults.levelSteps), LevelDefaults.defaultStep.toString()),
        Setting(R.string.line_of_sight_settings_field_type_preference_key, R.string.line_of_sight_settings_field_type_title, choices(LineOfSightFieldType.entries), "0"),
    )
    // Here each choice stores the enum's value property rather than its ordinal, and the default
    // is SEQUENCE's value.
    Exercise.RUNNING_WORDS -> listOf(
        Setting(R.string.running_words_settings_mode_preference_key, R.string.running_words_settings_mode_title, choices(RunningWordsMode.entries) { it.value }, RunningWordsMode.SEQUENCE.value.toString()),
    )
    // Durations built with longs keep their Long values, so they are saved with putLong and the
    // default is a Long too.
    Exercise.REMEMBER_NUMBERS -> listOf(
        Setting(R.string.remember_numbers_settings_duration_preference_key, R.string.remember_numbers_settings_duration_title, longs(DelayDefaults.delays), DelayDefaults.defaultDelay),
    )
    // Stored the same way as the numbers delays, as Long values.
    Exercise.REMEMBER_WORDS -> listOf(
        Setting(R.string.remember_words_settings_duration_preference_key, R.string.remember_words_settings_delay_title, longs(BackoffDefaults.delays), BackoffDefaults.defaultDelay),
    )
    // The duration is stored as a string, and the field type default is the ordinal of
    // IntervalDefaults.defaultMode.
    Exercise.FLASH_OF_WORDS -> listOf(
        Setting(R.string.flash_of_words_settings_duration_preference_key, R.string.flash_of_words_settings_duration_title, numbers(IntervalDefaults.steps), IntervalDefaults.defaultInterval.toString()),
        Setting(R.string.flash_of_words_settings_field_type_preference_key, R.string.flash_of_words_settings_field_type_title, choices(FlashOfWordsFieldType.entries), IntervalDefaults.defaultMode.ordinal.toString()),
    )
    // A single duration setting whose numbers are stored as strings.
    Exercise.BLOCK_OF_WORDS -> listOf(
        Setting(R.string.block_of_words_settings_duration_preference_key, R.string.block_of_words_settings_duration_title, numbers(TimeoutDefaults.retryDelays), TimeoutDefaults.defaultDelay.toString()),
    )
    // Counts and the duration are all stored as strings here, each with its own list and default.
    Exercise.COLUMNS_OF_WORDS -> listOf(
        Setting(R.string.columns_of_words_settings_row_count_preference_key, R.string.columns_of_words_settings_row_count_title, numbers(RetryDefaults.sizes), RetryDefaults.defaultSize.toString()),
        Setting(R.string.columns_of_words_settings_column_count_preference_key, R.string.columns_of_words_settings_column_count_title, numbers(RetryDefaults.steps), RetryDefaults.defaultStep.toString()),
        Setting(R.string.columns_of_words_settings_duration_preference_key, R.string.columns_of_words_settings_duration_title, numbers(RetryDefaults.delays), RetryDefaults.defaultTimeout.toString()),
    )
    // Field type stored by ordinal, defaulting to the first entry.
    Exercise.FOCUSING_OF_ATTENTION -> listOf(
        Setting(R.string.focusing_of_attention_settings_field_type_preference_key, R.string.focusing_of_attention_settings_field_type_title, choices(FocusingFieldType.entries), "0"),
    )
    // A single timeout setting stored as strings.
    Exercise.GREEN_DOT -> listOf(
        Setting(R.string.green_dot_settings_duration_preference_key, R.string.green_dot_settings_duration_title, numbers(LongTimeoutDefaults.timeouts), LongTimeoutDefaults.defaultTimeout.toString()),
    )
    // Complexity stored by ordinal, defaulting to the first level.
    Exercise.MATHEMATICS -> listOf(
        Setting(R.string.mathematics_settings_complexity_preference_key, R.string.mathematics_settings_complexity_title, choices(MathematicsComplexity.entries), "0"),
    )
    else -> emptyList()
}

/**
 * Shows each setting's title over a row of its choice labels, with the chosen label bold. Taps
 * save at once; the button only runs onApply.
 */
@Composable
private fun ExerciseSettings(settings: List<Setting>, preferences: SharedPreferences, onApply: () -> Unit, @StringRes applyLabel: Int = R.string.exercise_settings_apply) {
    // The column scrolls vertically, so long setting lists stay reachable on small screens.
    Column(Modifier.fillMaxSize().padding(24.dp).verticalScroll(rememberScrollState())) {
        settings.forEach { setting ->
            val key = stringResource(setting.key)
            // Starts from whatever is stored under the key, or else the default. remember keeps it
            // across recompositions, so only a recreated view rereads it.
            var value by remember { mutableStateOf(preferences.all[key] ?: setting.default) }
            Text(stringResource(setting.title), fontWeight = FontWeight.Bold)
            Row {
                // Each label is tappable, and the type of its stored value picks the put method.
                setting.choices.forEach { (label, stored) ->
                    Text(
                        label,
                        Modifier.padding(8.dp).clickable {
                            // Boolean and Long values use their typed puts. Any other value is
                            // cast to String, so a choice of another type would throw here.
                            preferences.edit().apply {
                                when (stored) {
                                    is Boolean -> putBoolean(key, stored)
                                    is Long -> putLong(key, stored)
                                    else -> putString(key, stored as String)
                                }
                            }.apply()
                            // Updating local state makes the tapped label bold at once, while
                            // apply writes the preferences in the background.
                            value = stored
                        },
                        fontWeight = if (stored == value) FontWeight.Bold else FontWeight.Normal,
                    )
                }
            }
        }
        // Exercises in the else branch of settingsOf get no button, so nothing can be applied or
        // saved from them.
        if (settings.isNotEmpty()) {
            Button(onClick = onApply) { Text(stringResource(applyLabel)) }
        }
    }
}

/** The new template's name and colour. */
@Composable
private fun TemplateDialog(onDismiss: () -> Unit, onSave: (String, ColorChoice) -> Unit) {
    // The title starts empty, and the save button stays disabled until it holds a non-blank
    // character.
    var title by remember { mutableStateOf("") }
    // BLUE is preselected until another colour label is tapped.
    var color by remember { mutableStateOf(ColorChoice.BLUE) }
    // There is no dismiss button. The dialog closes through onDismissRequest or when the fragment
    // clears naming in onSave.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.exercise_settings_template_title)) },
        text = {
            Column {
                // singleLine keeps the name on one line.
                OutlinedTextField(value = title, onValueChange = { title = it }, singleLine = true)
                Row(Modifier.horizontalScroll(rememberScrollState())) {
                    // Colour names appear as plain text labels in a horizontally scrolling row,
                    // with the selected one bold.
                    ColorChoice.entries.forEach { choice ->
                        Text(choice.name, Modifier.padding(8.dp).clickable { color = choice }, fontWeight = if (choice == color) FontWeight.Bold else FontWeight.Normal)
                    }
                }
            }
        },
        confirmButton = { TextButton(onClick = { onSave(title, color) }, enabled = title.isNotBlank()) { Text(stringResource(android.R.string.ok)) } },
    )
}
