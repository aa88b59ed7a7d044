package app.dispatch;

import yads.mo_2;

/**
 * Runnable that passes the captured exception to mo_2.c or mo_2.d, chosen by the selector.
 */
public final class ExceptionRunnable implements Runnable {

    /**
     * The selector is fixed at construction; 0 routes to c and every other value routes to d.
     */
    public final int selector;

    public final mo_2 target;
    public final Exception error;

    public ExceptionRunnable(mo_2 target, Exception error, int selector) {
        this.selector = selector;
        this.target = target;
        this.error = error;
    }

    /**
     * Passes the exception captured at construction, not one raised while running.
     */
    @Override
    public final void run() {
          switch (selector) {
              case 0 -> target.c(error);
              default -> target.d(error);
         }
    }
}
