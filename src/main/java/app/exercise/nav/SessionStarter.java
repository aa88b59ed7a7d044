/*
 * Lifecycle plus Callback again, the same pairing as SessionObserver, with no members of its own.
 */
package app.exercise.nav;

import app.callbacks.Callback;

public interface SessionStarter
        extends Lifecycle, Callback {}
