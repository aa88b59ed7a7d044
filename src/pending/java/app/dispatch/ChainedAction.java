/*
 * Turns a no-argument action into a Function0 whose behavior is fixed by the selector given at
 * construction. Selectors 0 to 3 hand the action to a helper in mt2, ok5, s8_2 or tu3 and return
 * whatever that helper returns. Every other selector, including negatives and values above 28,
 * runs the action once and returns Unit.INSTANCE, discarding the action's own result. Both fields
 * are final, so one instance always takes the same path.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import yads.mt2;
import yads.ok5;
import yads.tu3;

/**
 * Passes the wrapped action to a helper, or invokes it directly and returns l0_2.a, chosen by the selector.
 */
public final class ChainedAction implements Function0 {

    /**
     * Only values 0 to 3 differ in effect; every other value behaves like the default.
     */
    public final int selector;

    /**
     * Not null-checked; for selectors 4 and above, a null action throws NullPointerException only
     * when invoke runs.
     */
    public final Function0 action;

    public ChainedAction(int selector, Function0 action) {
        this.selector = selector;
        this.action = action;
    }

    @Override
    public final Object invoke() {
          // Cases 4 through 28 and the default are identical, so selector 5 and selector 99 both
          // run the action and yield Unit.INSTANCE.
          return switch (selector) {
              // This path returns the helper's value rather than Unit.INSTANCE, so callers can see
              // results other than Unit.
              case 0 -> mt2.a(action);
              case 1 -> ok5.a(action);
              case 2 -> yads.s8_2.a(action);
              case 3 -> tu3.a(action);
              case 4 -> {
                  // The action's return value is dropped; the caller receives only Unit.INSTANCE.
                  action.invoke();
                  yield Unit.INSTANCE;
             }
              case 5 -> {
                  action.invoke();
                  yield Unit.INSTANCE;
             }
              case 6 -> {
                  action.invoke();
                  yield Unit.INSTANCE;
             }
              case 7 -> {
                  action.invoke();
                  yield Unit.INSTANCE;
             }
              case 8 -> {
                  action.invoke();
                  yield Unit.INSTANCE;
             }
              case 9 -> {
                  action.invoke();
                  yield Unit.INSTANCE;
             }
              case 10 -> {
                  action.invoke();
                  yield Unit.INSTANCE;
             }
              case 11 -> {
                  action.invoke();
                  yield Unit.INSTANCE;
             }
              case 12 -> {
                  action.invoke();
                  yield Unit.INSTANCE;
             }
              case 13 -> {
                  action.invoke();
                  yield Unit.INSTANCE;
             }
              case 14 -> {
                  action.invoke();
                  yield Unit.INSTANCE;
             }
              case 15 -> {
                  action.invoke();
                  yield Unit.INSTANCE;
             }
              case 16 -> {
                  action.invoke();
                  yield Unit.INSTANCE;
             }
              case 17 -> {
                  action.invoke();
                  yield Unit.INSTANCE;
             }
              case 18 -> {
                  action.invoke();
                  yield Unit.INSTANCE;
             }
              case 19 -> {
                  action.invoke();
                  yield Unit.INSTANCE;
             }
              case 20 -> {
                  action.invoke();
                  yield Unit.INSTANCE;
             }
              case 21 -> {
                  action.invoke();
                  yield Unit.INSTANCE;
             }
              case 22 -> {
                  action.invoke();
                  yield Unit.INSTANCE;
             }
              case 23 -> {
                  action.invoke();
                  yield Unit.INSTANCE;
             }
              case 24 -> {
                  action.invoke();
                  yield Unit.INSTANCE;
             }
              case 25 -> {
                  action.invoke();
                  yield Unit.INSTANCE;
             }
              case 26 -> {
                  action.invoke();
                  yield Unit.INSTANCE;
             }
              case 27 -> {
                  action.invoke();
                  yield Unit.INSTANCE;
             }
              case 28 -> {
                  action.invoke();
                  yield Unit.INSTANCE;
             }
              // Also reached for negative selectors and any value above 28.
              default -> {
                  action.invoke();
                  yield Unit.INSTANCE;
             }
         };
    }
}
