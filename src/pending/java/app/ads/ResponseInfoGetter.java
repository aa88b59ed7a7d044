/*
 * Returns the response info reached through the first argument, which must pass
 * ArgUtils.castOrThrow for ec.c_2.
 */
package app.ads;

import java.util.ArrayList;

public final class ResponseInfoGetter implements ResponseInvoker {
    public ResponseInfoGetter(AdMobAdapter2 adapter) {
        this.adapter = adapter;
    }
    public final AdMobAdapter2 adapter;
    @Override
    public final Object invoke(ArrayList args, AdInvocationContext callback) {
        this.adapter.getClass();
        // The value is then cast again to dramerex.oq_2, so an argument of the first type but not
        // the second throws ClassCastException.
        dramerex.oq_2 ad = (dramerex.oq_2) (ec.c_2) ArgUtils.castOrThrow(args, 0, ec.c_2.class);
        return ad.a().getResponseInfo();
    }
}
