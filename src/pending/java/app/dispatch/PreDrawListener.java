/*
 * Pre-draw listener that hands the decision on continuing to draw to one of three helpers, chosen
 * by kind and fed the untyped target.
 */
package app.dispatch;

import android.view.ViewTreeObserver;

import kotlin.jvm.functions.Function0;

import yads.lc4;
import yads.w35;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final int kind;
    public final Object target;

    public PreDrawListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onPreDraw() {
        // The boolean goes back to ViewTreeObserver, where false cancels the current drawing pass.
        return switch (kind) {
            case 0 -> lc4.a((Function0) target);
            case 1 -> w35.a((w35) target);
            default -> com.vungle.ads.internal.c1.d((com.vungle.ads.internal.c1) target);
        };
    }
}
