/*
 * Adapts a snackbar host state into a two-argument composable slot, reading the composer and
 * change flags from its arguments. The stored kind only chooses among switch branches whose bodies
 * match, so any kind value shows the same host with the same skip behavior. Instances keep no
 * mutable state.
 */
package app.profile2;

import app.charset.SnackbarHost;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import snackbar.SnackbarHosts;

/**
 * Composable slot that shows the snackbar host for hostState; every kind does the same thing.
 */
public final class ScaffoldContent implements Function2 {
    /**
     * Any int is accepted; 0, 1 and 2 have their own cases and the rest go to default.
     */
    public final int kind;
    /**
     * Handed to SnackbarHosts.show on every call that is not skipped.
     */
    public final SnackbarHost hostState;

    public ScaffoldContent(SnackbarHost hostState, int kind) {
        this.kind = kind;
        this.hostState = hostState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Unit result = Unit.INSTANCE;
        SnackbarHost hostState = this.hostState;
        Composer composer = (Composer) p1;
        // Unboxed from p2, which must be an Integer or the cast throws.
        int changed = (Integer) p2;
        switch(kind) {
            case 0: {
                // Skips the body when low bits are 2, meaning inputs are unchanged and skipping is
                // allowed.
                boolean shouldRender = (changed & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if(composerImpl.shouldExecute(shouldRender, changed & 1)) {
                    // Both optional arguments are left null and the flags are fixed at 6, whatever
                    // changed held.
                    SnackbarHosts.show(hostState, null, null, composerImpl, 6);
                }
                else {
                    // When skipped, the previously composed host stays without calling show.
                    composerImpl.skipToGroupEnd();
                }

                return result;
            }
            case 1: {
                boolean shouldRender = (changed & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if(composerImpl.shouldExecute(shouldRender, changed & 1)) {
                    SnackbarHosts.show(hostState, null, null, composerImpl, 6);
                }
                else {
                    composerImpl.skipToGroupEnd();
                }

                return result;
            }
            case 2: {
                boolean shouldRender = (changed & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if(composerImpl.shouldExecute(shouldRender, changed & 1)) {
                    SnackbarHosts.show(hostState, null, null, composerImpl, 6);
                }
                else {
                    composerImpl.skipToGroupEnd();
                }

                return result;
            }
            // Reached for kind 3 and any other value, for example -1, with the same result as kind
            // 0.
            default: {
                boolean shouldRender = (changed & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if(composerImpl.shouldExecute(shouldRender, changed & 1)) {
                    SnackbarHosts.show(hostState, null, null, composerImpl, 6);
                }
                else {
                    composerImpl.skipToGroupEnd();
                }

                return result;
            }
        }
    }
}
