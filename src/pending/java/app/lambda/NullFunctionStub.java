/*
 * One-argument function whose shared INSTANCE returns null for every input, including null.
 */
package app.lambda;

public final class NullFunctionStub implements i10.c_2
{
    public static final NullFunctionStub INSTANCE = new NullFunctionStub();

    @Override
    public final Object invoke(Object obj)
    {
        return null;
    }
}
