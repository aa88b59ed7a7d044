package app.reader.prefs;

/**
 * Holds the preference keys under which reader settings and migration markers are stored.
 */
public abstract class PreferenceKeys {
    public static final v5.f_2.a_2 fontSizeIndex;
    public static final v5.f_2.a_2 lineSpacingMode;
    public static final v5.f_2.a_2 theme;
    public static final v5.f_2.a_2 wordsPerMinute;
    public static final v5.f_2.a_2 charactersPerMinute;
    public static final v5.f_2.a_2 volumeKeysTurnPages;
    public static final v5.f_2.a_2 phraseLineCount;
    public static final v5.f_2.a_2 smoothHighlight;
    public static final v5.f_2.a_2 greenDotLineCount;
    public static final v5.f_2.a_2 pageTransition;
    public static final v5.f_2.a_2 fontFamily;
    public static final v5.f_2.a_2 textAlignment;
    public static final v5.f_2.a_2 pageMargins;
    public static final v5.f_2.a_2 themePreset;
    public static final v5.f_2.a_2 completedReaderGuidanceIds;
    public static final v5.f_2.a_2 bookFormatDialogConsumed;
    public static final v5.f_2.a_2 legacyPreferencesMigrationCompleted;
    public static final v5.f_2.a_2 legacyPreferencesSourceFingerprint;
    public static final v5.f_2.a_2 legacyPreferencesDiagnosticCodes;
    public static final v5.f_2.a_2 legacyReaderInitialCopyCompleted;
    public static final v5.f_2.a_2 legacyReaderSourceVersionFingerprint;
    public static final v5.f_2.a_2 legacyLibraryMigrationStatus;
    public static final v5.f_2.a_2 legacyLibraryMigrationSource;
    public static final v5.f_2.a_2 advancedModesUsedSeconds;
    public static final v5.f_2.a_2 advancedModesAcknowledgedSeconds;

    static {
        fontSizeIndex = new v5.f_2.a_2("font_size_index");
        lineSpacingMode = new v5.f_2.a_2("line_spacing_mode");
        theme = new v5.f_2.a_2("theme");
        wordsPerMinute = new v5.f_2.a_2("words_per_minute");
        charactersPerMinute = new v5.f_2.a_2("characters_per_minute");
        volumeKeysTurnPages = new v5.f_2.a_2("volume_keys_turn_pages");
        phraseLineCount = new v5.f_2.a_2("phrase_line_count");
        smoothHighlight = new v5.f_2.a_2("smooth_highlight");
        greenDotLineCount = new v5.f_2.a_2("green_dot_line_count");
        pageTransition = new v5.f_2.a_2("page_transition");
        fontFamily = new v5.f_2.a_2("font_family");
        textAlignment = new v5.f_2.a_2("text_alignment");
        pageMargins = new v5.f_2.a_2("page_margins");
        themePreset = new v5.f_2.a_2("theme_preset");
        // Built through a different factory than the other keys; the stored value is read back as
        // a Set, so this key must stay set-typed.
        completedReaderGuidanceIds = v5.j_2.e("completed_reader_guidance_ids");
        bookFormatDialogConsumed = new v5.f_2.a_2("book_format_dialog_consumed");
        // Migration markers live alongside the user settings in the same store, so they are kept
        // between runs.
        legacyPreferencesMigrationCompleted = new v5.f_2.a_2("legacy_preferences_migration_completed");
        legacyPreferencesSourceFingerprint = new v5.f_2.a_2("legacy_preferences_source_fingerprint");
        // Built with the same factory as the guidance id key, unlike its neighbours.
        legacyPreferencesDiagnosticCodes = v5.j_2.e("legacy_preferences_diagnostic_codes");
        legacyReaderInitialCopyCompleted = new v5.f_2.a_2("legacy_reader_initial_copy_completed");
        legacyReaderSourceVersionFingerprint = new v5.f_2.a_2("legacy_reader_source_version_fingerprint");
        legacyLibraryMigrationStatus = new v5.f_2.a_2("legacy_library_migration_status");
        legacyLibraryMigrationSource = new v5.f_2.a_2("legacy_library_migration_source");
        // These two keys hold second counts.
        advancedModesUsedSeconds = new v5.f_2.a_2("advanced_modes_used_seconds");
        advancedModesAcknowledgedSeconds = new v5.f_2.a_2("advanced_modes_acknowledged_seconds");
    }
}
