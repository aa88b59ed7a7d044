/*
 * Marker interface with no members; CompletedWithWarnings is one implementation.
 */
package app.reader;

public interface MigrationResult {
}
