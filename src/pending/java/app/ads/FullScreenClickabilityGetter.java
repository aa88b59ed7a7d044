package app.ads;

import com.smaato.sdk.ng.models.Ad;

import java.util.ArrayList;

@SuppressWarnings("unused")
public final class FullScreenClickabilityGetter implements ResponseInvoker {

    public final AdSource accessor;

    public FullScreenClickabilityGetter(AdSource accessor) {
        this.accessor = accessor;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext adInvocationContext) {
        Ad ad = (Ad) args.get(0);
        accessor.getClass();
        return ad.getFullScreenClickability();
    }
}
