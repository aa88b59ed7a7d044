/*
 * Wraps fp1.a as a one-argument callback, always passing the captured jp1 first. Selector 0
 * unboxes the value as an int, and any other selector passes it as a String.
 */
package app.dispatch;

import yads.fp1;
import yads.jp1;

/**
 * Passes the captured jp1 and the given Integer or String to fp1.a.
 */
public final class ArgumentInvoker implements i10.c_2 {

    public final int selector;

    public final jp1 target;

    public ArgumentInvoker(jp1 target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
          return switch (selector) {
              case 0 -> {
                  // Unboxing throws NullPointerException on null and ClassCastException if the
                  // value is not an Integer.
                  int v = (Integer) value;
                  yield fp1.a(target, v);
             }
              default -> fp1.a(target, (String) value);
         };
    }
}
