/*
 * Shared single instance that ignores its argument and always returns null.
 */
package app.exercise;

import kotlin.jvm.functions.Function1;

public final class NoOpAction implements Function1 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final Object invoke(Object obj) {
        return null;
    }
}
