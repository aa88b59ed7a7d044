package app.ads;

import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;

@SuppressWarnings("unused")
public final class NativeIconViewGetter implements ResponseInvoker {

    public final AbstractVersionedAdapter holder;

    public NativeIconViewGetter(AbstractVersionedAdapter holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext adInvocationContext) {
        NativeAdView accessor = (NativeAdView) ArgUtils.castOrThrow(args, 0, NativeAdView.class);
        holder.getClass();
        return accessor.getIconView();
    }
}
