/*
 * Implements pw0.close so that closing hands the stored key and callback back to bv5 or e82 for
 * the stored target. The first constructor takes kind from the caller, and the List constructor
 * always sets kind 1.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import java.util.List;

import yads.bv5;
import yads.e82;
import yads.pw0;

/** On close, unregisters the captured key and callback from the captured target. kind picks the target type. */
public final class CloseableAction implements pw0 {
    public final int kind;
    /**
     * key holds a List only for kind 1 and a String otherwise. close casts callback to i10.c_2 for
     * kinds 0 and 1 and to Function0 for the rest, so the stored object must fit its kind.
     */
    public final Object key; public final Object target; public final u00.h_2 callback;

    public CloseableAction(Object target, String key, u00.h_2 callback, int kind) { this.kind = kind; this.target = target; this.key = key; this.callback = callback; }
    public CloseableAction(List keys, bv5 target, i10.c_2 callback) { this.kind = 1; this.key = keys; this.target = target; this.callback = callback; }
    @Override public void close() {
        switch (kind) {
            case 0: bv5.a(((bv5) target), ((String) key), ((i10.c_2) callback));
               break;
            case 1: bv5.a(((List) key), ((bv5) target), ((i10.c_2) callback));
               break;
            // Every kind other than 0 and 1 treats target as e82.
            default: e82.a(((e82) target), ((String) key), ((Function0) callback));
               break;
        }
    }
}
