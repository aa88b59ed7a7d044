/*
 * Declares the typed DataStore keys under which reader settings and one-time migration markers are
 * saved. Each constant pairs a persisted string name with a value type of Integer, Long, Boolean,
 * String or a String set. The edit actions in this package read and write through these constants,
 * for example rewriting COMPLETED_READER_GUIDANCE_IDS or recording the library migration source
 * and status.
 */
package app.reader.prefs;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

/**
 * Holds the preference keys under which reader settings and migration markers are stored.
 * Migration markers live alongside the user settings in the same store, so they are kept between runs.
 */
public abstract class PreferenceKeys {
    /**
     * The stored string, not the field name, identifies the entry on disk, and several differ
     * (font_size_index, line_spacing_mode, theme, words_per_minute). Renaming a field is harmless,
     * but changing a string leaves earlier values under the old name.
     */
    public static final Preferences.Key<Integer> TEXT_SIZE_LEVEL = PreferencesKeys.intKey("font_size_index");
    public static final Preferences.Key<String> LINE_SPACING = PreferencesKeys.stringKey("line_spacing_mode");
    public static final Preferences.Key<String> COLOR_THEME = PreferencesKeys.stringKey("theme");
    public static final Preferences.Key<Integer> READING_SPEED_WPM = PreferencesKeys.intKey("words_per_minute");
    public static final Preferences.Key<Integer> CHARACTERS_PER_MINUTE = PreferencesKeys.intKey("characters_per_minute");
    public static final Preferences.Key<Boolean> VOLUME_KEYS_TURN_PAGES = PreferencesKeys.booleanKey("volume_keys_turn_pages");
    public static final Preferences.Key<Integer> PHRASE_LINE_COUNT = PreferencesKeys.intKey("phrase_line_count");
    public static final Preferences.Key<Boolean> SMOOTH_HIGHLIGHT = PreferencesKeys.booleanKey("smooth_highlight");
    public static final Preferences.Key<Integer> GREEN_DOT_LINE_COUNT = PreferencesKeys.intKey("green_dot_line_count");
    public static final Preferences.Key<String> PAGE_TRANSITION = PreferencesKeys.stringKey("page_transition");
    public static final Preferences.Key<String> FONT_FAMILY = PreferencesKeys.stringKey("font_family");
    public static final Preferences.Key<String> TEXT_ALIGNMENT = PreferencesKeys.stringKey("text_alignment");
    /**
     * Stored as page_margins although the field is MARGIN_WIDTH, so the string must stay as it is
     * for saved margins to be found.
     */
    public static final Preferences.Key<String> MARGIN_WIDTH = PreferencesKeys.stringKey("page_margins");
    public static final Preferences.Key<String> THEME_PRESET = PreferencesKeys.stringKey("theme_preset");
    public static final Preferences.Key<String> PAGE_COLOR = PreferencesKeys.stringKey("page_color");
    public static final Preferences.Key<Integer> TEXT_WIDTH = PreferencesKeys.intKey("text_width");
    public static final Preferences.Key<Boolean> SHOW_PROGRESS_INDICATOR = PreferencesKeys.booleanKey("show_progress_indicator");
    public static final Preferences.Key<Boolean> IMMERSIVE_MODE = PreferencesKeys.booleanKey("immersive_mode");
    public static final Preferences.Key<java.util.Set<String>> ACKNOWLEDGED_NOTICES = PreferencesKeys.stringSetKey("acknowledged_notices");
    public static final Preferences.Key<Boolean> NOTICES_MUTED = PreferencesKeys.booleanKey("notices_muted");
    public static final Preferences.Key<Integer> READER_MODE_USAGE_COUNT = PreferencesKeys.intKey("reader_mode_usage_count");
    public static final Preferences.Key<Integer> READER_MODE_USAGE_CHAPTER = PreferencesKeys.intKey("reader_mode_usage_chapter");
    /**
     * AddCompletedGuidanceAction rewrites this set with f1_2.g of its current value and a guidance
     * id, starting from m0_2.c when nothing is stored.
     */
    public static final Preferences.Key<java.util.Set<String>> COMPLETED_READER_GUIDANCE_IDS = PreferencesKeys.stringSetKey("completed_reader_guidance_ids");
    public static final Preferences.Key<Boolean> BOOK_FORMAT_DIALOG_CONSUMED = PreferencesKeys.booleanKey("book_format_dialog_consumed");
    public static final Preferences.Key<Boolean> LEGACY_PREFERENCES_MIGRATION_COMPLETED = PreferencesKeys.booleanKey("legacy_preferences_migration_completed");
    public static final Preferences.Key<String> LEGACY_PREFERENCES_SOURCE_FINGERPRINT = PreferencesKeys.stringKey("legacy_preferences_source_fingerprint");
    public static final Preferences.Key<java.util.Set<String>> LEGACY_PREFERENCES_DIAGNOSTIC_CODES = PreferencesKeys.stringSetKey("legacy_preferences_diagnostic_codes");
    public static final Preferences.Key<Boolean> LEGACY_READER_INITIAL_COPY_COMPLETED = PreferencesKeys.booleanKey("legacy_reader_initial_copy_completed");
    public static final Preferences.Key<String> LEGACY_READER_SOURCE_VERSION_FINGERPRINT = PreferencesKeys.stringKey("legacy_reader_source_version_fingerprint");
    /**
     * CompleteMigrationStatusAction writes "completed" or "completed_with_warnings" here, and the
     * source string into LEGACY_LIBRARY_MIGRATION_SOURCE, so code checking the status should
     * expect exactly those two literals.
     */
    public static final Preferences.Key<String> LEGACY_LIBRARY_MIGRATION_STATUS = PreferencesKeys.stringKey("legacy_library_migration_status");
    public static final Preferences.Key<String> LEGACY_LIBRARY_MIGRATION_SOURCE = PreferencesKeys.stringKey("legacy_library_migration_source");
    /**
     * These second counts are the only Long keys here, so any reader must use these constants
     * rather than an intKey of the same name.
     */
    public static final Preferences.Key<Long> ADVANCED_MODES_USED_SECONDS = PreferencesKeys.longKey("advanced_modes_used_seconds");
    public static final Preferences.Key<Long> ADVANCED_MODES_ACKNOWLEDGED_SECONDS = PreferencesKeys.longKey("advanced_modes_acknowledged_seconds");
}
