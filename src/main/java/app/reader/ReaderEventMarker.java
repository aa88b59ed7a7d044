/*
 * Empty marker interface: implementing types share only this type and no members.
 */
package app.reader;

public interface ReaderEventMarker {
}
