package app.ads;

import com.smaato.sdk.ng.models.Ad;

import java.util.ArrayList;

/* Smaato — return the native close button delay from an ad */
public final class NativeCloseDelayFunction implements ResponseInvoker {

    public final AdSource holder;

    public NativeCloseDelayFunction(AdSource holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext ctx) {
        Ad ad = (Ad) args.get(0);
        holder.getClass();
        return ad.getNativeCloseButtonDelay();
    }
}
