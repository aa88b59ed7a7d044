/*
 * Lifecycle observer whose reaction depends on kind: forwarding to ks4, tracking whether a
 * ForegroundTracker is started, passing the event to a function, clearing a SelectionState on
 * pause, or disposing a Disposable on destroy. The target is stored untyped and cast per branch,
 * so a mismatched kind fails with ClassCastException at the first event.
 */
package app.dispatch;

import androidx.lifecycle.b0_2;
import androidx.lifecycle.r_2;
import androidx.lifecycle.z_2;

import cleanup.Disposable;

import foreground.ForegroundTracker;

import kotlin.jvm.functions.Function1;

import reader.SelectionState;

import yads.ks4;

public final class LifecycleObserver implements z_2 {

    public final int kind;
    public final Object target;

    public LifecycleObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onStateChanged(b0_2 owner, r_2 event) {
        switch (kind) {
            case 0 -> ks4.a((ks4) target, owner, event);
            case 1 -> {
                ForegroundTracker holder = (ForegroundTracker) target;
                int _allocation = ForegroundTracker.allocation;
                // Only ON_START and ON_STOP change the flag; other events leave it alone, so
                // started reflects the latest of those two.
                if (event == r_2.ON_START) {
                    holder.started = true;
                } else if (event == r_2.ON_STOP) {
                    holder.started = false;
                }
            }
            case 2 -> ((Function1) target).invoke(event);
            case 3 -> {
                SelectionState selectionState = (SelectionState) target;
                // Every event but ON_PAUSE is ignored; on pause the selection is emptied and the
                // active flag cleared together.
                if (event == r_2.ON_PAUSE) {
                    selectionState.selected.clear();
                    selectionState.active = false;
                }
            }
            default -> {
                Disposable disposable = (Disposable) target;
                // Only ON_DESTROY disposes; all earlier events pass through.
                if (event == r_2.ON_DESTROY) {
                    disposable.dispose();
                }
            }
        }
    }
}
