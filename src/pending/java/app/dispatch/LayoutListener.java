/*
 * Serves as the global layout listener for three target types. On each layout pass it casts the
 * stored target to the type that kind names and passes it to that type's static handler.
 */
package app.dispatch;

import android.view.ViewTreeObserver;

import com.monetization.ads.nativeads.CustomizableMediaView;

import yads.v0_2;

/** Global layout listener that delegates to a captured target. kind selects the target type. */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * target must match kind: v0_2 for 0, d_2 for 1 and CustomizableMediaView for any other value,
     * or onGlobalLayout throws ClassCastException.
     */
    public final int kind; public final Object target;
    public LayoutListener(Object target, int kind) { this.kind = kind; this.target = target; }
    @Override public void onGlobalLayout() {
        switch (kind) {
            case 0: v0_2.a(((v0_2) target)); break;
            case 1: com.vungle.ads.internal.ui.view.d_2.a(((com.vungle.ads.internal.ui.view.d_2) target)); break;
            default: CustomizableMediaView.b(((CustomizableMediaView) target)); break;
        }
    }
}
