/*
 * Declares an empty interface in the reader package with no members to implement.
 */
package app.reader;

public interface ReaderCallbacks {
}
