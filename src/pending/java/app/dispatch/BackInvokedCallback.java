/*
 * Routes an Android back-gesture callback to one of several handlers. Kind, fixed at construction,
 * decides both the type target is cast to and the method called on it, so the two must be paired
 * consistently.
 */
package app.dispatch;

import android.window.OnBackInvokedCallback;

import back.BackHandler;
import host.BackHost;

import yads.gc4;

/**
 * 返回手势回调，kind决定target的类型和调用的方法。
 */
public final class BackInvokedCallback
        implements OnBackInvokedCallback {
    public final int kind;
    public final Object target;
    public BackInvokedCallback(Object t, int k) { kind = k; target = t; }
    @Override public final void onBackInvoked() {
        switch (kind) {
            case 0: gc4.a((gc4) target); return;
            case 1: ((BackHandler) target).handleBack(); return;
            case 2: ((BackHost) target).handleBackInvoked(); return;
            case 3: ((Runnable) target).run(); return;
            // Kinds outside 0 to 3 all reach this branch, which needs target to be an l_2.
            default: com.vungle.ads.internal.ui.l_2.b((com.vungle.ads.internal.ui.l_2) target); return;
        }
    }
}
