package app.dispatch;

import android.content.Context;

import yads.sg5;
import yads.y52;

/**
 * Supplier that passes the captured Context to one of the y52 methods, chosen by the selector.
 */
public final class ContextValueSupplier implements sg5 {

    /**
     * Values 0 to 3 pick a, b, e and c in that order; any other value selects y52.d.
     */
    public final int selector;

    public final Context context;

    public ContextValueSupplier(Context context, int selector) {
        this.selector = selector;
        this.context = context;
    }

    /**
     * Each call to get runs the y52 method again with the same Context, so results are not cached
     * here.
     */
    @Override
    public final Object get() {
          return switch (selector) {
              case 0 -> y52.a(context);
              case 1 -> y52.b(context);
              case 2 -> y52.e(context);
              case 3 -> y52.c(context);
              default -> y52.d(context);
         };
    }
}
