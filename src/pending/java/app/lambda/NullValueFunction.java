/*
 * Single INSTANCE of a one-argument function that yields null whatever it receives.
 */
package app.lambda;

public final class NullValueFunction implements i10.c_2 {
    public static final NullValueFunction INSTANCE = new NullValueFunction();

    @Override
    public final Object invoke(Object obj) {
        return null;
    }
}
