package app.ads;

import com.vungle.warren.model.Placement;
import com.vungle.warren.persistence.Repository;

import java.util.ArrayList;

public final class PlacementLoader implements ResponseInvoker {
    public final NetworkLoader owner;

    public PlacementLoader(NetworkLoader networkLoader) {
        this.owner = networkLoader;
    }

    @Override // app.ads.ResponseInvoker
    public final Object invoke(ArrayList arrayList, AdInvocationContext adInvocationContext) {
        NetworkLoader networkLoader = this.owner;
        networkLoader.getClass();
        return (Placement) ((Repository) arrayList.get(0)).load((String) arrayList.get(1), Placement.class).get();
    }
}
