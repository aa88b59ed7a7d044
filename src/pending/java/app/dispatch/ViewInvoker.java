/*
 * Wraps fy0.a as a one-argument callback, with the captured fy0 and View always passed first.
 * Selector 0 treats the value as a String and any other selector as an ay0.
 */
package app.dispatch;

import android.view.View;

import yads.ay0;
import yads.fy0;

/**
 * Invokes fy0 with bound view argument.
 */
public final class ViewInvoker implements i10.c_2 {

    public final int selector;

    public final fy0 target;
    public final View view;

    public ViewInvoker(fy0 target, View view, int selector) {
        this.selector = selector;
        this.target = target;
        this.view = view;
    }

    @Override
    public final Object invoke(Object value) {
          return switch (selector) {
              case 0 -> {
                  // The cast picks the String overload of fy0.a; a value of the wrong type throws
                  // ClassCastException before the call.
                  String s = (String) value;
                  yield fy0.a(target, view, s);
             }
              default -> {
                  ay0 e = (ay0) value;
                  yield fy0.a(target, view, e);
             }
         };
    }
}
