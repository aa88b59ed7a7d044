package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.pd6;

/**
 * Calls one of the static pd6 methods on the captured target, chosen by the selector.
 */
public final class PdValueCall implements Function0 {

    /**
     * 0 selects pd6.c, 1 selects pd6.b, and any other value selects pd6.a.
     */
    public final int selector;

    public final pd6 target;

    public PdValueCall(pd6 target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
          return switch (selector) {
              case 0 -> pd6.c(target);
              case 1 -> pd6.b(target);
              default -> pd6.a(target);
         };
    }
}
