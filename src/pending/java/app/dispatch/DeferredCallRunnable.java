package app.dispatch;

import yads.ip0;
import yads.mo_2;

/**
 * Runnable that passes the captured ip0 to mo_2.c or mo_2.d, chosen by the selector.
 */
public final class DeferredCallRunnable implements Runnable {

    /**
     * The selector is fixed at construction; 0 routes to c and every other value, negative ones
     * included, routes to d.
     */
    public final int selector;

    public final mo_2 target;
    public final ip0 arg;

    public DeferredCallRunnable(mo_2 target, ip0 arg, int selector) {
        this.selector = selector;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Runs on whatever thread executes this Runnable, with the ip0 captured at construction.
     */
    @Override
    public final void run() {
          switch (selector) {
              case 0 -> target.c(arg);
              default -> target.d(arg);
         }
    }
}
