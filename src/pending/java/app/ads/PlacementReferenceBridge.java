package app.ads;

import com.vungle.ads.internal.model.Placement;

import java.util.ArrayList;

public final class PlacementReferenceBridge implements ResponseInvoker {

    public final AdapterIdentity adapter;


    public PlacementReferenceBridge(final AdapterIdentity adapter) {
        this.adapter = adapter;
    }


    @Override
    public final Object invoke(final ArrayList adItems, final AdInvocationContext entry) {
        final Placement placement = (Placement) adItems.get(0);

        return placement.getReferenceId();
    }
}
