package app.exercise.nav;

import app.callbacks.Callback;
import app.callbacks.Refreshable;

/**
 * Extends the Lifecycle, Callback, and Refreshable interfaces.
 */
public interface SessionController extends Lifecycle, Callback, Refreshable {}
