package app.exercise.nav;

import app.callbacks.Callback;
import app.callbacks.Refreshable;

/**
 * Combines the Lifecycle, Callback, and Refreshable interfaces.
 */
public interface ManagedSession
    extends Lifecycle, Callback, Refreshable {}
