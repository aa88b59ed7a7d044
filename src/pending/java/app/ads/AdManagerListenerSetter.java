package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import java.util.ArrayList;

@SuppressWarnings("unused")
public final class AdManagerListenerSetter implements ResponseInvoker {

    public final AbstractVersionedAdapter holder;

    public AdManagerListenerSetter(AbstractVersionedAdapter holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext adInvocationContext) {
        AdManagerAdView accessor = (AdManagerAdView) ArgUtils.castOrThrow(args, 0, AdManagerAdView.class);
        holder.getClass();
        accessor.setAdListener((AdListener) ArgUtils.castOrThrow(args, 1, AdListener.class));
        return null;
    }
}
