package app.ads;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public final class AdListenerGetter implements ResponseInvoker {

    public final AbstractVersionedAdapter adapter;

    public AdListenerGetter(AbstractVersionedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Object invoke(ArrayList<Object> args, AdInvocationContext context) {
        AdView adView = ArgumentChecks.castOrThrow(args, 0, AdView.class);
        return adView.getAdListener();
    }
}
