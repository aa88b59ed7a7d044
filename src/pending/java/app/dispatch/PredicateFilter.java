package app.dispatch;

import java.util.Map;

import yads.ds0;
import yads.fk4;

/**
 * Predicate that tests either a String or a Map.Entry with ds0.a, chosen by the selector.
 */
public final class PredicateFilter implements fk4 {

    /**
     * 0 treats the input as a String; any other value treats it as a Map.Entry.
     */
    public final int selector;

    public PredicateFilter(int selector) {
        this.selector = selector;
    }

    /**
     * A value of the wrong type for the chosen branch throws ClassCastException.
     */
    @Override
    public final boolean apply(Object value) {
          return switch (selector) {
              case 0 -> ds0.a((String) value);
              default -> ds0.a((Map.Entry) value);
         };
    }
}
