package app.dispatch;

import java.util.List;

import yads.v11;

/**
 * Either passes a List to v11.a, or formats the element at the given index as "name: descriptor".
 */
public final class ListFormatter implements i10.c_2 {

    /**
     * 0 treats the target as any object passed to v11.a; any other value needs an i20.p_2 target.
     */
    public final int selector;

    public final Object target;

    public ListFormatter(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
          return switch (selector) {
              case 0 -> v11.a(target, (List) value);
              default -> {
                  // Example: index 2 yields e(2) + ": " + g(2).h(), such as "name: descriptor". A
                  // null index throws NullPointerException when unboxed.
                  int index = (Integer) value;
                  yield ((i20.p_2) target).e(index) + ": " + ((i20.p_2) target).g(index).h();
             }
         };
    }
}
