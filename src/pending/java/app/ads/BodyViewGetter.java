package app.ads;

import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.ArrayList;

public final class BodyViewGetter implements ResponseInvoker {

    public final AbstractVersionedAdapter adapter;

    public BodyViewGetter(AbstractVersionedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Object invoke(ArrayList<Object> args, AdInvocationContext context) {
        return ArgumentChecks.castOrThrow(args, 0, NativeContentAdView.class).getBodyView();
    }
}
