/*
 * A shared single-argument function that ignores its input and returns null.
 */
package app.reader;

import kotlin.jvm.functions.Function1;

public final class NullMapper implements Function1 {
    public static final NullMapper INSTANCE = new NullMapper();

    @Override
    public final Object invoke(Object obj) {
        return null;
    }
}
