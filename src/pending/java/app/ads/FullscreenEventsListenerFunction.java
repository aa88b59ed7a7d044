package app.ads;

import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;

import java.util.ArrayList;

public final class FullscreenEventsListenerFunction implements ResponseInvoker {
    public final FullscreenHost listenerSource;

    public FullscreenEventsListenerFunction(FullscreenHost listenerSource) {
        this.listenerSource = listenerSource;
    }

    @Override
    public final Object invoke(ArrayList params, AdInvocationContext context) {
        InneractiveFullscreenVideoContentController ifvcc = (InneractiveFullscreenVideoContentController) params.get(0);
        listenerSource.getClass();
        return ifvcc.getEventsListener();
    }
}
