package app.ads;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenCallbackDelegate extends FullScreenContentCallback
        implements ValueProvider {
    public final FullScreenContentCallback delegate;

    public FullScreenCallbackDelegate(AbstractVersionedAdapter owner,
                                      FullScreenContentCallback callback, Callback dismissCallback) {
        this.delegate = callback;
    }

    @Override
    public final Object provide() {
        return delegate;
    }
}
