package app.exercise.nav;

import app.callbacks.Callback;
import app.callbacks.Refreshable;

/**
 * Extends the {@link Lifecycle}, {@link Refreshable}, and {@link Callback} interfaces.
 */
public interface SessionRecorder extends Lifecycle, Refreshable, Callback {}
