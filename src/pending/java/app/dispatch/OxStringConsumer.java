package app.dispatch;

import yads.ox3;
import yads.ux3;

/**
 * Passes the captured ox3 and name together with the given String to ox3.a or ox3.b.
 */
public final class OxStringConsumer implements ux3 {

    /**
     * 0 forwards to ox3.a; every other value forwards to ox3.b.
     */
    public final int selector;

    public final ox3 target;
    public final String name;

    public OxStringConsumer(ox3 target, String name, int selector) {
        this.selector = selector;
        this.target = target;
        this.name = name;
    }

    /**
     * The captured name comes before the received value in the argument order.
     */
    @Override
    public final void a(String value) {
          switch (selector) {
              case 0 -> ox3.a(target, name, value);
              default -> ox3.b(target, name, value);
         }
    }
}
