/*
 * Declares one no-argument method that implementers run to refresh themselves.
 */
package app.callbacks;

public interface Refreshable {

    void refresh();
}
