package app.dispatch;

import yads.sg5;
import yads.y52;
import yads.ys0;

/**
 * Supplier that passes the captured ys0 to y52.a or y52.b, chosen by the selector.
 */
public final class YsValueGetter implements sg5 {

    /**
     * 0 selects y52.a; any other value selects y52.b.
     */
    public final int selector;

    public final ys0 target;

    public YsValueGetter(ys0 target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object get() {
          // Calls the y52 overloads taking ys0, distinct from the Context overloads used by
          // ContextValueSupplier.
          return switch (selector) {
              case 0 -> y52.a(target);
              default -> y52.b(target);
         };
    }
}
