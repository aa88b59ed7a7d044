package app.ads;

import quasavel.v1.DiagnosticEventRequestOuterClass;

import java.util.ArrayList;

public final class PlacementIdProvider implements ResponseInvoker {

    public final UnityAdsBridge owner;

    public PlacementIdProvider(UnityAdsBridge owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList arrayList, AdInvocationContext adInvocationContext) {
        DiagnosticEventRequestOuterClass.DiagnosticEvent event = (DiagnosticEventRequestOuterClass.DiagnosticEvent) arrayList.get(0);
        owner.getClass();
        return event.getPlacementId();
    }
}
