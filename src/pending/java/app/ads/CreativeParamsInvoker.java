package app.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.models.vpaid.CreativeParams;

public final class CreativeParamsInvoker implements ResponseInvoker {

    public final AdDataHost adapter;


    public CreativeParamsInvoker(final AdDataHost adapter) {
        this.adapter = adapter;
    }


    @Override
    public final Object invoke(final ArrayList adItems, final AdInvocationContext entry) {
        final CreativeParams params = (CreativeParams) adItems.get(0);

        return params.getEnvironmentVars();
    }
}
