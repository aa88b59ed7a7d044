/*
 * Keeps reader settings, legacy migration markers, per-mode usage counters and bundled chapter id
 * sets in one Preferences DataStore, converting between stored strings and numbers and typed
 * values. Reads either take a single snapshot with data.first() or map the data flow, while writes
 * go through dataStore.edit so each read-modify-write runs as one transaction. parseReaderSettings
 * and writeSettings are the two halves of the settings mapping: enums are stored as lowercase
 * names and read back by matching those strings, with a default for missing or unknown values. The
 * legacy import runs through loadLegacyPreferences, which stores the imported settings together
 * with a completion flag so later calls return early.
 */
package app.reader.prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.reader.document.LegacyInitialCopyMarker
import app.reader.document.ReaderRepository
import app.reader2.ColorTheme
import app.reader2.FontFamily
import app.reader2.LegacyReaderPreferencesSnapshot
import app.reader2.LegacySourceProvider
import app.reader2.LineSpacing
import app.reader2.MarginWidth
import app.reader2.PageColor
import app.reader2.PageTransition
import app.reader2.ReaderPreferences
import app.reader2.TextAlignment
import app.utils.CommonParsers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import reader.domain.model.PublicationId
import reader.domain.model.ReaderModeUsage
import reader.domain.model.ReadingMode
import reader.domain.model.ResourceId

class ReaderSettingsRepository(
    private val dataStore: DataStore<Preferences>,
    private val fallbackSource: LegacySourceProvider?,
) : ReaderRepository {
    /**
     * Serializes loadLegacyPreferences calls on this instance so two callers cannot both see the
     * flag unset and migrate twice; no other method takes it.
     */
    private val mutex = Mutex()

    /**
     * Returns either LegacyPreferencesAlreadyMigrated or LegacyPreferencesMigrated carrying the
     * parser's diagnostic codes, which is why the declared type is Any.
     */
    suspend fun loadLegacyPreferences(): Any = mutex.withLock {
        val prefs = dataStore.data.first()
        if (prefs[PreferenceKeys.LEGACY_PREFERENCES_MIGRATION_COMPLETED] == true) {
            return@withLock LegacyPreferencesAlreadyMigrated
        }

        // Without a legacy source (or without a snapshot from it) an empty snapshot is migrated.
        val snapshot = fallbackSource?.loadSnapshot()
            ?: LegacyReaderPreferencesSnapshot(
                sourceFingerprint = "no_android_legacy_preferences",
                values = emptyMap(),
            )

        // The parser turns the raw snapshot into a ReaderPreferences plus diagnostic codes; the
        // settings part is what gets written below.
        val migration = CommonParsers.parseTextSettings(snapshot)

        // Settings and the completion flag are written in one edit, so if the edit fails neither
        // is stored and the next call tries the migration again.
        dataStore.edit { values ->
            writeSettings(values, migration.preferences)
            values[PreferenceKeys.LEGACY_PREFERENCES_MIGRATION_COMPLETED] = true
        }

        LegacyPreferencesMigrated(migration.diagnosticCodes)
    }

    /**
     * Reads one snapshot; use createSettingsFlow to observe later changes.
     */
    override suspend fun loadReaderSettings(): ReaderPreferences = parseReaderSettings(
        dataStore.data.first(),
    )

    /**
     * Re-parses the whole settings object on every emission of the store, including emissions
     * caused by unrelated keys such as the usage counters.
     */
    override fun createSettingsFlow(): Flow<ReaderPreferences> = dataStore.data.map { prefs ->
        parseReaderSettings(prefs)
    }

    /**
     * A missing flag reads as not completed and a missing fingerprint stays null.
     */
    suspend fun loadAccountState(): LegacyInitialCopyMarker {
        val prefs = dataStore.data.first()
        return LegacyInitialCopyMarker(
            completed = prefs[PreferenceKeys.LEGACY_READER_INITIAL_COPY_COMPLETED] == true,
            sourceVersionFingerprint = prefs[PreferenceKeys.LEGACY_READER_SOURCE_VERSION_FINGERPRINT],
        )
    }

    override suspend fun loadSyncStatus(): SyncStatus {
        val prefs = dataStore.data.first()
        // Only the three known strings map to a state; a missing or unrecognised value reads as
        // NOT_STARTED. setSourceFlag writes only the two completed strings.
        val progress = when (prefs[PreferenceKeys.LEGACY_LIBRARY_MIGRATION_STATUS]) {
            "running" -> SyncProgress.RUNNING
            "completed" -> SyncProgress.COMPLETED
            "completed_with_warnings" -> SyncProgress.COMPLETED_WITH_WARNINGS
            else -> SyncProgress.NOT_STARTED
        }
        return SyncStatus(
            progress = progress,
            sourceVersionFingerprint = prefs[PreferenceKeys.LEGACY_LIBRARY_MIGRATION_SOURCE],
        )
    }

    override suspend fun loadDimensions(mode: ReadingMode): ReaderModeUsage {
        // Only GREEN_DOT and TIMED_PAGE pass, otherwise IllegalArgumentException is thrown; the
        // mode does not choose a key, so both modes share one counter and one chapter.
        require(mode == ReadingMode.GREEN_DOT || mode == ReadingMode.TIMED_PAGE)
        val prefs = dataStore.data.first()
        return parseDimensions(prefs)
    }

    override suspend fun loadChapterStats(mode: ReadingMode, chapterIndex: Int): ReaderModeUsage {
        require(mode == ReadingMode.GREEN_DOT || mode == ReadingMode.TIMED_PAGE)
        var usage = ReaderModeUsage()
        // Stores chapterIndex as given without touching the count, and returns usage read inside
        // the same edit so it already reflects the new chapter.
        dataStore.edit { prefs ->
            prefs[PreferenceKeys.READER_MODE_USAGE_CHAPTER] = chapterIndex
            usage = parseDimensions(prefs)
        }
        return usage
    }

    suspend fun recordChapterStats(mode: ReadingMode, chapterIndex: Int): ReaderModeUsage {
        require(mode == ReadingMode.GREEN_DOT || mode == ReadingMode.TIMED_PAGE)
        require(chapterIndex >= 0)
        var usage = ReaderModeUsage()
        // Increments the count and sets the chapter in one transaction; a missing count counts as
        // 0, so the first call stores 1. Example: count 4 and chapter 2 become count 5 and chapter
        // 7 for chapterIndex 7.
        dataStore.edit { prefs ->
            prefs[PreferenceKeys.READER_MODE_USAGE_COUNT] = (prefs[PreferenceKeys.READER_MODE_USAGE_COUNT] ?: 0) + 1
            prefs[PreferenceKeys.READER_MODE_USAGE_CHAPTER] = chapterIndex
            usage = parseDimensions(prefs)
        }
        return usage
    }

    override suspend fun saveLegacyFingerprint(fingerprint: String): Boolean {
        require(fingerprint.isNotBlank()) { "Legacy source version fingerprint must not be blank" }
        var changed = false
        // changed is true when the stored value differs, including when none was stored; the new
        // value is written either way.
        dataStore.edit { prefs ->
            changed = prefs[PreferenceKeys.LEGACY_READER_SOURCE_VERSION_FINGERPRINT] != fingerprint
            prefs[PreferenceKeys.LEGACY_READER_SOURCE_VERSION_FINGERPRINT] = fingerprint
        }
        return changed
    }

    suspend fun setSourceFlag(
        sourceVersionFingerprint: String,
        completedWithWarnings: Boolean,
    ) {
        // Marks the library migration finished under the given fingerprint; nothing here sets the
        // status back to running or not started.
        dataStore.edit { prefs ->
            prefs[PreferenceKeys.LEGACY_LIBRARY_MIGRATION_SOURCE] = sourceVersionFingerprint
            prefs[PreferenceKeys.LEGACY_LIBRARY_MIGRATION_STATUS] =
                if (completedWithWarnings) "completed_with_warnings" else "completed"
        }
    }

    override suspend fun loadBundledChapterIds(publicationId: PublicationId, bookHash: String): Set<ResourceId> {
        val prefs = dataStore.data.first()
        // A missing key gives an empty set; each stored string becomes one ResourceId.
        return prefs[publicationId.bundledChaptersKey(bookHash)].orEmpty().map(::ResourceId).toSet()
    }

    suspend fun updateReaderSettings(transform: (ReaderPreferences) -> ReaderPreferences) {
        // Parsing, transform and write all run inside one edit, so concurrent updates apply one
        // after another to the latest stored values instead of overwriting each other. Values that
        // failed parsing are replaced by their defaults when written back.
        dataStore.edit { prefs ->
            writeSettings(prefs, transform(parseReaderSettings(prefs)))
        }
    }

    /**
     * Writes every field under the key that parseReaderSettings reads it from, so a field's key
     * must be changed in both places together. Enums are stored as lowercase names, e.g.
     * MarginWidth.LARGE as large. Because notice ids are merged, an id dropped from settings stays
     * stored.
     */
    private fun writeSettings(prefs: MutablePreferences, settings: ReaderPreferences) {
        prefs[PreferenceKeys.TEXT_SIZE_LEVEL] = settings.fontSizeIndex
        prefs[PreferenceKeys.MARGIN_WIDTH] = settings.pageMargins.name.lowercase()
        prefs[PreferenceKeys.PAGE_COLOR] = settings.theme.name.lowercase()
        prefs[PreferenceKeys.READING_SPEED_WPM] = settings.wordsPerMinute
        prefs[PreferenceKeys.TEXT_WIDTH] = settings.charactersPerMinute
        prefs[PreferenceKeys.SHOW_PROGRESS_INDICATOR] = settings.volumeKeysTurnPages
        prefs[PreferenceKeys.GREEN_DOT_LINE_COUNT] = settings.greenDotLineCount
        prefs[PreferenceKeys.IMMERSIVE_MODE] = settings.classicHighlight
        prefs[PreferenceKeys.PHRASE_LINE_COUNT] = settings.phraseLineCount
        prefs[PreferenceKeys.PAGE_TRANSITION] = settings.pageTransition.name.lowercase()
        prefs[PreferenceKeys.FONT_FAMILY] = settings.fontFamilyId.name.lowercase()
        prefs[PreferenceKeys.TEXT_ALIGNMENT] = settings.textAlignment.name.lowercase()
        prefs[PreferenceKeys.LINE_SPACING] = settings.lineSpacing.name.lowercase()
        prefs[PreferenceKeys.COLOR_THEME] = settings.themePreset.name.lowercase()
        // Stored entries are kept and the new ones are added to them.
        prefs[PreferenceKeys.ACKNOWLEDGED_NOTICES] =
            (prefs[PreferenceKeys.ACKNOWLEDGED_NOTICES] ?: emptySet()) + settings.completedReaderGuidanceIds
        prefs[PreferenceKeys.NOTICES_MUTED] = settings.bookFormatDialogConsumed
    }

    /**
     * The id length prefix keeps keys distinct when the id or hash contains underscores: id a_b
     * with hash c gives bundled_chapters_3_a_b_c, while id a with hash b_c gives
     * bundled_chapters_1_a_b_c.
     */
    private fun PublicationId.bundledChaptersKey(bookHash: String): Preferences.Key<Set<String>> =
        stringSetPreferencesKey("bundled_chapters_" + value.length + "_" + value + "_" + bookHash)

    private fun parseReaderSettings(prefs: Preferences): ReaderPreferences {
        // Out-of-range levels are reset, not clamped: 9 or -1 become 2, as does a missing value.
        val textSizeLevel = prefs[PreferenceKeys.TEXT_SIZE_LEVEL]?.takeIf { it in 0..7 } ?: 2
        val marginWidth = when (prefs[PreferenceKeys.MARGIN_WIDTH]) {
            "small" -> MarginWidth.SMALL
            "large" -> MarginWidth.LARGE
            "medium" -> MarginWidth.MEDIUM
            else -> MarginWidth.MEDIUM
        }
        val pageColor = when (prefs[PreferenceKeys.PAGE_COLOR]) {
            "gray" -> PageColor.GRAY
            "sand" -> PageColor.SAND
            "black" -> PageColor.BLACK
            "white" -> PageColor.WHITE
            else -> PageColor.DEFAULT
        }
        // Speed and text width are clamped instead: a speed of 50 becomes 100, 2000 becomes 1500
        // and a missing one 240; text width is forced into CHARACTERS_PER_MINUTE_RANGE, with 660
        // when missing.
        val wordsPerMinute = prefs[PreferenceKeys.READING_SPEED_WPM]?.coerceIn(100, 1500) ?: 240
        val textWidth = prefs[PreferenceKeys.TEXT_WIDTH]?.coerceIn(ReaderPreferences.CHARACTERS_PER_MINUTE_RANGE) ?: 660
        val showProgressIndicator = prefs[PreferenceKeys.SHOW_PROGRESS_INDICATOR] ?: true
        val immersiveMode = prefs[PreferenceKeys.IMMERSIVE_MODE] ?: false
        // A count that is missing or not listed in GREEN_DOT_LINE_COUNTS becomes 7.
        val greenDotLineCount = prefs[PreferenceKeys.GREEN_DOT_LINE_COUNT]
            ?.takeIf { it in ReaderPreferences.GREEN_DOT_LINE_COUNTS } ?: 7
        // Legacy values 1 and 11 map to the smallest and largest supported counts.
        val phraseLineCount = when (val stored = prefs[PreferenceKeys.PHRASE_LINE_COUNT]) {
            1 -> ReaderPreferences.PHRASE_LINE_COUNTS.first()
            11 -> ReaderPreferences.PHRASE_LINE_COUNTS.last()
            else -> stored?.takeIf { it in ReaderPreferences.PHRASE_LINE_COUNTS } ?: 1
        }
        // Several stored names, none included, collapse to BOOK_PAGE, so such a value reads back
        // as BOOK_PAGE and is stored as book_page on the next settings write.
        val pageTransition = when (prefs[PreferenceKeys.PAGE_TRANSITION]) {
            "fade" -> PageTransition.FADE
            "slide" -> PageTransition.SLIDE
            "vertical_scroll" -> PageTransition.VERTICAL_SCROLL
            "instant" -> PageTransition.INSTANT
            "book_page", "paper_curl", "depth_3d", "none" -> PageTransition.BOOK_PAGE
            else -> PageTransition.BOOK_PAGE
        }
        // Unknown or missing font ids fall back to LITERATA.
        val fontFamily = when (prefs[PreferenceKeys.FONT_FAMILY]) {
            "source_serif_4" -> FontFamily.SOURCE_SERIF_4
            "merriweather" -> FontFamily.MERRIWEATHER
            "system" -> FontFamily.SYSTEM
            "noto_serif" -> FontFamily.NOTO_SERIF
            "lora" -> FontFamily.LORA
            "inter" -> FontFamily.INTER
            "pt_serif" -> FontFamily.PT_SERIF
            "newsreader" -> FontFamily.NEWSREADER
            "literata" -> FontFamily.LITERATA
            else -> FontFamily.LITERATA
        }
        val textAlignment = when (prefs[PreferenceKeys.TEXT_ALIGNMENT]) {
            "justified" -> TextAlignment.JUSTIFIED
            "start" -> TextAlignment.START
            "center" -> TextAlignment.CENTER
            else -> TextAlignment.JUSTIFIED
        }
        val spacing = prefs[PreferenceKeys.LINE_SPACING]
        // Any value other than compact or wide, null included, gives NORMAL.
        val lineSpacing = if (spacing == "compact") {
            LineSpacing.COMPACT
        } else if (spacing == "wide") {
            LineSpacing.WIDE
        } else {
            LineSpacing.NORMAL
        }
        // The names classic, night and graphite are read as aliases of ACCENT, FOCUS and PEACE;
        // unknown or missing values give ORIGINAL.
        val colorTheme = when (prefs[PreferenceKeys.COLOR_THEME]) {
            "accent", "classic" -> ColorTheme.ACCENT
            "focus", "night" -> ColorTheme.FOCUS
            "peace", "graphite" -> ColorTheme.PEACE
            "light" -> ColorTheme.LIGHT
            "paper" -> ColorTheme.PAPER
            "silence" -> ColorTheme.SILENCE
            else -> ColorTheme.ORIGINAL
        }
        val acknowledgedNotices = prefs[PreferenceKeys.ACKNOWLEDGED_NOTICES] ?: emptySet()
        val noticesMuted = prefs[PreferenceKeys.NOTICES_MUTED] ?: false
        return ReaderPreferences(
            fontSizeIndex = textSizeLevel,
            pageMargins = marginWidth,
            theme = pageColor,
            wordsPerMinute = wordsPerMinute,
            greenDotLineCount = greenDotLineCount,
            phraseLineCount = phraseLineCount,
            completedReaderGuidanceIds = acknowledgedNotices,
            bookFormatDialogConsumed = noticesMuted,
            pageTransition = pageTransition,
            fontFamilyId = fontFamily,
            textAlignment = textAlignment,
            lineSpacing = lineSpacing,
            themePreset = colorTheme,
            charactersPerMinute = textWidth,
            volumeKeysTurnPages = showProgressIndicator,
            classicHighlight = immersiveMode,
        )
    }

    /**
     * A missing count reads as 0 and a missing chapter as -1.
     */
    private fun parseDimensions(prefs: Preferences): ReaderModeUsage = ReaderModeUsage(
        prefs[PreferenceKeys.READER_MODE_USAGE_COUNT] ?: 0,
        prefs[PreferenceKeys.READER_MODE_USAGE_CHAPTER] ?: -1,
    )
}
