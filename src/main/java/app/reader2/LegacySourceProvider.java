package app.reader2;

/**
 * Source of the legacy reader's preferences.
 */
public interface LegacySourceProvider {
    /** The legacy preferences, or null when there are none. */
    LegacyReaderPreferencesSnapshot loadSnapshot();
}
