package app.ads;

import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.ArrayList;

public final class NativeAdvertiserViewFunction implements ResponseInvoker {
    public final AbstractVersionedAdapter viewSource;

    public NativeAdvertiserViewFunction(AbstractVersionedAdapter viewSource) {
        this.viewSource = viewSource;
    }

    @Override
    public final Object invoke(ArrayList params, AdInvocationContext context) {
        viewSource.getClass();
        NativeContentAdView view = (NativeContentAdView) ArgumentReader.getArgument(params, 0, NativeContentAdView.class);
        return view.getAdvertiserView();
    }
}
