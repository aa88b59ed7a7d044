/*
 * Routes a dialog button click to one of three static handlers, passing the captured target with
 * the dialog and the clicked button. Selector 0 casts the target to i10.c_2 and selector 1 casts
 * it to Function0, both for bo0.a. Any other selector casts it to w_2 for w_2.a.
 */
package app.dispatch;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

import yads.bo0;

/**
 * Click listener forwarding the captured target, the dialog and the clicked button, chosen by the selector.
 */
public final class DialogClickHandler implements DialogInterface.OnClickListener {

    public final int selector;

    public final Object target;

    public DialogClickHandler(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
          switch (selector) {
              // The target is cast only on click, so a mismatched type throws ClassCastException
              // then and not at construction.
              case 0 -> bo0.a((i10.c_2) target, dialog, which);
              case 1 -> bo0.a((Function0) target, dialog, which);
              default -> com.vungle.ads.internal.presenter.w_2.a((com.vungle.ads.internal.presenter.w_2) target, dialog, which);
         }
    }
}
