/*
 * Every invoke call ends in an exception, so no value is ever returned to the caller.
 */
package app.ads;

import java.util.ArrayList;

public final class UnsupportedResultReader implements ResponseInvoker {
    public final AdMobAdapter2 source;

    public UnsupportedResultReader(AdMobAdapter2 source) {
        this.source = source;
    }

    @Override
    public final Object invoke(ArrayList<Object> callArgs, AdInvocationContext callback) {
        // A null source fails with NullPointerException before the argument is checked.
        source.getClass();
        ArgUtils.castOrThrow(callArgs, 0, fc.ActionPayload.class).getClass();
        // Reading a value from this argument is not supported.
        throw new ClassCastException();
    }
}
