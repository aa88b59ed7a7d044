package app.reader2;

/**
 * Marker interface that declares no methods for implementers.
 */
public interface LegacySourceProvider {
}
