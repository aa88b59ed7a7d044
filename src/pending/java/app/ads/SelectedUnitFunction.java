package app.ads;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;

import java.util.ArrayList;

public final class SelectedUnitFunction implements ResponseInvoker {
    public final FullscreenHost host;

    public SelectedUnitFunction(FullscreenHost fullscreenHost) {
        this.host = fullscreenHost;
    }

    @Override
    public final Object invoke(ArrayList arrayList, AdInvocationContext context) {
        InneractiveAdSpot inneractiveAdSpot = (InneractiveAdSpot) arrayList.get(0);
        this.host.getClass();
        return inneractiveAdSpot.getSelectedUnitController();
    }
}
