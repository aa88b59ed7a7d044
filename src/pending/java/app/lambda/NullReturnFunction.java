/*
 * Shared singleton function that ignores its argument and always returns null.
 */
package app.lambda;

public final class NullReturnFunction implements i10.c_2
{
    public static final NullReturnFunction INSTANCE = new NullReturnFunction();

    @Override
    public final Object invoke(Object obj)
    {
        return null;
    }
}
