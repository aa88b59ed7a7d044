/*
 * Returns the creative id from the ImpressionData given as the first argument; a null owner throws
 * NullPointerException before the read.
 */
package app.ads;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.ArrayList;

public final class ImpressionCreativeIdFunction implements ResponseInvoker {

    public final ImpressionSource owner;

    public ImpressionCreativeIdFunction(ImpressionSource outer) {
        owner = outer;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext callback) {
        ImpressionData data = (ImpressionData) args.get(0);
        owner.getClass();
        return data.getCreativeId();
    }
}
