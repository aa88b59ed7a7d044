/*
 * Contract for a config source: flag, threshold, suspending fetch, state loading.
 */
package app.session;

import kotlin.coroutines.Continuation;

public interface RemoteConfigSource
{
    Boolean isEnabled();

    Double getThreshold();

    Object fetchConfig( Continuation co );

    t10.b_2 loadState();
}
