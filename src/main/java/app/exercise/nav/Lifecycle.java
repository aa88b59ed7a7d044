/*
 * Declares a start()/stop() pair; nothing here enforces their calling order.
 */
package app.exercise.nav;

public interface Lifecycle {

    void start();

    void stop();
}
