package app.ads;

import io.presage.Presage;

import java.util.ArrayList;

public final class PresageInstanceProvider implements ResponseInvoker {

    public final PresageAdapterIdentity owner;

    public PresageInstanceProvider(PresageAdapterIdentity owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList arrayList, AdInvocationContext adInvocationContext) {
        owner.getClass();
        return Presage.getInstance();
    }
}
