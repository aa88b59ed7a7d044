/*
 * Implements ResponseInvoker by clearing the video event listener on the VideoController passed at
 * argument 0 and returning null.
 */
package app.ads;

import com.yandex.mobile.ads.common.VideoController;

import java.util.ArrayList;

public final class  VideoEventListenerReset implements ResponseInvoker {
    public final AppComponent owner;

    public VideoEventListenerReset(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList arrayList, AdInvocationContext callback) {
        VideoController videoController = (VideoController) arrayList.get(0);
        // Index 1 must be null, and any non-null value is rejected with ClassCastException.
        if (arrayList.get(1) != null) {
            throw new ClassCastException();
        }
        this.owner.getClass();
        // Passing null detaches whatever listener was set on this controller.
        videoController.setVideoEventListener(null);
        return null;
    }
}
