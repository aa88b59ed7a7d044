/*
 * Declares one no-argument, no-result method that implementers run on completion.
 */
package app.callbacks;

public interface Callback {
    void onComplete();
}
