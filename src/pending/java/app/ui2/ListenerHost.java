/*
 * Keeps a state-backed list of composable listeners and, when composed, calls each one in order
 * with the same host inside one restart group. addListener wraps its arguments in a ComposeLambda
 * and appends it, and notifyListeners reads the list by index on each composition.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function7;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import runtime.CompositionKeys;
import app.data.query.ScopeUpdate;
import runtime.TraceKey;

import snapshots.StateList;

import app.ui.ComposeLambdaWrapper;

public final class ListenerHost {
    public final Function7 content;
    public final StateList listeners;

    public ListenerHost(Function7 content) {
        this.content = content;
        StateList list = new StateList();
        this.listeners = list;
    }

    public static void addListener(ListenerHost listenerHost, Function2 composableLambdaSource, composable.ComposableLambda composableLambda, Function0 actionLambdaSource, int mask) {
        // Bit 8 of mask drops the given lambda, and null is passed in its place.
        composable.ComposableLambda optionalLambda = (mask & 8) != 0 ? null : composableLambda;
        ComposeLambda composeLambda = new ComposeLambda(composableLambdaSource, listenerHost, optionalLambda, actionLambdaSource);
        listenerHost.listeners.add(new composable.ComposableLambda(-1789283891, true, composeLambda));
    }

    public final void notifyListeners(DebugRecommendationsHost debugRecommendationsHost, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-798501095);
        // Unlike ContentLambda, this adds the host and this bits without checking the caller's
        // slots. With both unchanged (2 and 16) and bit 0 clear, flags & 19 is 18 and the body may
        // be skipped.
        int flags = (composerImpl.changed(debugRecommendationsHost) ? 4 : 2) | changed | (composerImpl.changed(this) ? 32 : 16);
        int index = 0;
        if (composerImpl.shouldExecute((flags & 19) != 18, flags & 1)) {
            TraceKey traceKey = CompositionKeys.traceKey;
            StateList stateList = this.listeners;
            // Size is read once before the loop, so listeners added while it runs are not called
            // in this pass.
            int size = stateList.size();
            while (true) {
                if (index >= size) {
                    break;
                }
                ((Function3) stateList.get(index)).invoke(debugRecommendationsHost, composerImpl, flags & 14);
                index++;
            }
            TraceKey endTraceKey = CompositionKeys.traceKey;
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The scope's block keeps this host, the argument and the original changed value, not
            // the computed flags.
            scope.block = new ComposeLambdaWrapper(this, debugRecommendationsHost, changed, 3);
        }
    }
}
