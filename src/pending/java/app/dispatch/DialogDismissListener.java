/*
 * Routes a dialog dismissal to one of three static handlers, passing the captured target and the
 * dialog. Selector 0 casts the target to Function0 for dv0.a, selector 1 casts it to wh1 for
 * wh1.a, and any other selector casts it to w_2 for w_2.a.
 */
package app.dispatch;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

import yads.dv0;
import yads.wh1;

/**
 * Dismiss listener forwarding the captured target and the dialog, chosen by the selector.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final int selector;

    public final Object target;

    public DialogDismissListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
          switch (selector) {
              // The cast runs at dismissal, so a target of the wrong type surfaces only then, as a
              // ClassCastException.
              case 0 -> dv0.a((Function0) target, dialog);
              case 1 -> wh1.a((wh1) target, dialog);
              default -> com.vungle.ads.internal.presenter.w_2.a((com.vungle.ads.internal.presenter.w_2) target, dialog);
         }
    }
}
