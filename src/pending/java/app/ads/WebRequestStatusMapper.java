/*
 * Maps a status string from the first argument to a WebRequestEvent: one recognised string gives
 * COMPLETE, another gives FAILED, and anything else gives null.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.unity3d.services.core.request.WebRequestEvent;

import java.util.ArrayList;

public final class WebRequestStatusMapper implements ResponseInvoker {
    public WebRequestStatusMapper(UnityAdsBridge bridge) {
        this.bridge = bridge;
    }
    public final UnityAdsBridge bridge;
    @Override
    public final Object invoke(ArrayList args, AdInvocationContext callback) {
        String statusString = (String) args.get(0);
        this.bridge.getClass();
        WebRequestEvent event = null;
        // match stays -1 unless a string is confirmed, which leaves event null.
        int match = -1;
        // The hash picks the candidate branch cheaply and equals confirms it, so a hash collision
        // alone never selects an event. A null status string throws NullPointerException here.
        int hashCode = statusString.hashCode();
        if (hashCode != 183181625) {
            if (hashCode == 2066319421 && statusString.equals(StringFog.decrypt("", ""))) {
                match = 1;
            }
        } else if (statusString.equals(StringFog.decrypt("", ""))) {
            match = 0;
        }
        if (match == 0) {
            event = WebRequestEvent.COMPLETE;
        } else if (match == 1) {
            event = WebRequestEvent.FAILED;
        }
        return event;
    }
}
