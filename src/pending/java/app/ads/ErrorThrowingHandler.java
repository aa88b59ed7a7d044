/*
 * Handles an invocation by checking the first argument against fc.a_2 and then throwing
 * ClassCastException, so it never returns a value.
 */
package app.ads;

import java.util.ArrayList;

public final class ErrorThrowingHandler implements ResponseInvoker {
    
    public final AdMobAdapter2 owner;

    public ErrorThrowingHandler(AdMobAdapter2 owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext callback) {
        // Throws NullPointerException first if owner is null.
        owner.getClass();
        ArgumentChecks.castOrThrow(args, 0, fc.a_2.class).getClass();
        // This call always ends in a failed cast.
        throw new ClassCastException();
    }
}
