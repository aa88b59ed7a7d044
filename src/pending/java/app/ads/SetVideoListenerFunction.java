package app.ads;

import com.fyber.inneractive.sdk.external.InneractiveContentController;
import com.fyber.inneractive.sdk.external.VideoContentListener;

import java.util.ArrayList;

public final class SetVideoListenerFunction implements ResponseInvoker {
    public final FullscreenHost host;

    public SetVideoListenerFunction(FullscreenHost fullscreenHost) {
        this.host = fullscreenHost;
    }

    @Override
    public final Object invoke(ArrayList arrayList, AdInvocationContext adInvocationContext) {
        InneractiveContentController inneractiveContentController = (InneractiveContentController) arrayList.get(0);
        VideoContentListener videoContentListener = (VideoContentListener) arrayList.get(1);
        this.host.getClass();
        inneractiveContentController.setEventsListener(videoContentListener);
        return null;
    }
}
