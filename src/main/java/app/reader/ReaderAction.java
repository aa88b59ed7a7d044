/*
 * Empty marker interface implemented by action types such as SetFullscreen.
 */
package app.reader;

public interface ReaderAction {
}
