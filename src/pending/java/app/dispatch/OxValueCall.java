package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.ox2;

/**
 * Calls one of the static ox2 methods on the captured target, chosen by the selector.
 */
public final class OxValueCall implements Function0 {

    /**
     * 0 selects ox2.a; every other value, including negatives, selects ox2.b.
     */
    public final int selector;

    public final ox2 target;

    public OxValueCall(ox2 target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
          return switch (selector) {
              case 0 -> ox2.a(target);
              default -> ox2.b(target);
         };
    }
}
