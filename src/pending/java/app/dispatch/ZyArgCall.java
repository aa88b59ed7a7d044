/*
 * Wraps the zy2.a overloads as a one-argument callback, with the captured zy2 passed first.
 * Selector 0 casts the value to s9_2, and any other selector casts it to t9_2.
 */
package app.dispatch;

import yads.s9_2;
import yads.t9_2;
import yads.zy2;

/**
 * Invokes a zy2 method taking a single argument.
 */
public final class ZyArgCall implements i10.c_2 {

    public final int selector;

    public final zy2 target;

    public ZyArgCall(zy2 target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
          return switch (selector) {
              case 0 -> {
                  // This cast fixes the overload; a mismatched value throws ClassCastException.
                  s9_2 arg = (s9_2) value;
                  yield zy2.a(target, arg);
             }
              default -> zy2.a(target, (t9_2) value);
         };
    }
}
