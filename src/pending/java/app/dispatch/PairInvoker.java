/*
 * Wraps the overloads of bz2.a as a two-argument callback, always passing the captured bz2 first
 * and the second argument cast to u24. Selector 0 casts the first argument to vz3, and any other
 * selector casts it to g44.
 */
package app.dispatch;

import yads.bz2;
import yads.g44;
import yads.u24;
import yads.vz3;

/**
 * Passes the captured bz2 and both arguments to bz2.a, casting the first by the selector.
 */
public final class PairInvoker implements i10.e_2 {

    public final int selector;

    public final bz2 target;

    public PairInvoker(bz2 target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke(Object instance, Object inputStream) {
          return switch (selector) {
              case 0 -> {
                  // The static type of this local decides which bz2.a overload is called.
                  vz3 descriptor = (vz3) instance;
                  u24 input = (u24) inputStream;
                  yield bz2.a(target, descriptor, input);
             }
              default -> {
                  // A mismatched argument throws ClassCastException here, before bz2.a runs.
                  g44 descriptor = (g44) instance;
                  u24 input = (u24) inputStream;
                  yield bz2.a(target, descriptor, input);
             }
         };
    }
}
