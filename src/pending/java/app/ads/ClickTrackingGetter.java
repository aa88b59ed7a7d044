/*
 * Implements ResponseInvoker for a VAST VideoClicks model by returning the click-tracking list of
 * the VideoClicks passed at argument 0.
 */
package app.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.models.vast.VideoClicks;

public final class  ClickTrackingGetter implements ResponseInvoker {
    public final AdDataHost owner;

    public ClickTrackingGetter(AdDataHost owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList arrayList, AdInvocationContext callback) {
        // A wrong type at index 0 raises ClassCastException, and an empty list raises
        // IndexOutOfBoundsException.
        VideoClicks clicks = (VideoClicks) arrayList.get(0);
        this.owner.getClass();
        return clicks.getClickTrackingList();
    }
}
