package app.ads;

import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.ArrayList;

/** Wraps a FullScreenContentCallback into a {@link FullScreenCallbackDelegate}. */
public final class FullScreenCallbackFactory implements ResponseInvoker {
    public final AbstractVersionedAdapter adapter;

    public FullScreenCallbackFactory(AbstractVersionedAdapter adapter) { this.adapter = adapter; }

    @Override
    public final Object invoke(ArrayList params, AdInvocationContext ctx) {
        adapter.getClass();
        FullScreenContentCallback cb = (FullScreenContentCallback) ArgumentChecks.castOrThrow(params, 0, FullScreenContentCallback.class);
        return new FullScreenCallbackDelegate(adapter, cb, ctx);
    }
}
