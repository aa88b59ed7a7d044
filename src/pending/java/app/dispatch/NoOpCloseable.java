/*
 * Implements pw0 by having close call the static pw0.d, using no instance state.
 */
package app.dispatch;

import yads.pw0;

/** close()转交给pw0.d()。 */
public final class NoOpCloseable implements pw0 {
    @Override public final void close() {
        pw0.d();
    }
}
