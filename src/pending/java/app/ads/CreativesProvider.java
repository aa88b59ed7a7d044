package app.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.models.vast.InLine;

public final class CreativesProvider implements ResponseInvoker {

    public final AdDataHost owner;

    public CreativesProvider(AdDataHost owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList arrayList, AdInvocationContext adInvocationContext) {
        InLine inLine = (InLine) arrayList.get(0);
        owner.getClass();
        return inLine.getCreatives();
    }
}
