/*
 * Shared single-argument function that ignores its input and always returns null.
 */
package ui;

import kotlin.jvm.functions.Function1;

public final class NoOpLambda implements Function1 {
    public static final NoOpLambda instance = new NoOpLambda();

    @Override
    public final Object invoke(Object value) {
        return null;
    }
}
