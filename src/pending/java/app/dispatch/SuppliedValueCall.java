package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.ov1;

/**
 * Calls one of the static ov1 methods on the captured target, chosen by the selector.
 */
public final class SuppliedValueCall implements Function0 {

    /**
     * Only 0 and 1 have their own branch; any other value, including negatives, falls through to
     * ov1.a.
     */
    public final int selector;

    public final ov1 target;

    public SuppliedValueCall(ov1 target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    /**
     * The target is passed on as captured, so a null target reaches the ov1 method unchanged.
     */
    @Override
    public final Object invoke() {
          return switch (selector) {
              case 0 -> ov1.c(target);
              case 1 -> ov1.b(target);
              default -> ov1.a(target);
         };
    }
}
