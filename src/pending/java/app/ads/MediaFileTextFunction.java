/*
 * Returns the text of a VAST MediaFile passed as the first argument.
 */
package app.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.models.vast.MediaFile;

/**
 * Returns the text of the given MediaFile.
 */
public final class MediaFileTextFunction implements ResponseInvoker {
    public MediaFileTextFunction(AdDataHost host) {
        this.host = host;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext ctx) {
        final MediaFile mf = (MediaFile) args.get(0);
        // A null host throws NullPointerException after the cast, before the text is read.
        host.getClass();
        return mf.getText();
    }

    public final AdDataHost host;
}
