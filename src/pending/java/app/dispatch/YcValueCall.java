package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.yc6;

/**
 * Calls one of the static yc6 methods on the captured target, chosen by the selector.
 */
public final class YcValueCall implements Function0 {

    /**
     * 0 selects yc6.c, 1 selects yc6.b, and any other value selects yc6.a.
     */
    public final int selector;

    public final yc6 target;

    public YcValueCall(yc6 target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
          return switch (selector) {
              case 0 -> yc6.c(target);
              case 1 -> yc6.b(target);
              default -> yc6.a(target);
         };
    }
}
