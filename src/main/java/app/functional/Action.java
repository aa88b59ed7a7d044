/*
 * Declares a callback that takes no argument and returns nothing.
 */
package app.functional;

public interface Action {
    void run();
}
