package app.ads;

import java.util.ArrayList;

/**
 * Assigns the first argument, as a String, to the owner's value and
 * returns it.
 */
public final class OwnerAssignFunction implements ResponseInvoker {
    public OwnerAssignFunction(AdapterBase2 owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(final ArrayList args, AdInvocationContext ctx) {
        owner.getClass();
        return owner.value = (String) ArgUtils.castOrThrow(args, 0, String.class);
    }

    public final AdapterBase2 owner;
}
