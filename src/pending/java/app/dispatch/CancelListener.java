/*
 * A cf3 whose cancel ignores any instance state and calls the static to1.b.
 */
package app.dispatch;

import yads.cf3;
import yads.to1;

public final class CancelListener implements cf3 {
    @Override
    public final void cancel() {
        to1.b();
    }
}
