package app.ads;

import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.ArrayList;

public final class CallToActionViewGetter2 implements ResponseInvoker {

    public final AbstractVersionedAdapter adapter;

    public CallToActionViewGetter2(AbstractVersionedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Object invoke(ArrayList<Object> args, AdInvocationContext context) {
        return ArgumentChecks.castOrThrow(args, 0, NativeContentAdView.class)
                .getCallToActionView();
    }
}
