/*
 * Returns the net payout recorded in an ImpressionData passed as the first argument.
 */
package app.ads;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.ArrayList;

/**
 * Returns the net payout of the given ImpressionData.
 */
public final class NetPayoutFunction implements ResponseInvoker {
    public NetPayoutFunction(ImpressionSource host) {
        this.host = host;
    }
        
    @Override
    public final Object invoke(ArrayList args, AdInvocationContext ctx) {
        final ImpressionData imp = (ImpressionData) args.get(0);
        host.getClass();
        // The value is returned as-is, boxed to Object if the getter yields a primitive.
        return imp.getNetPayout();
    }

    public final ImpressionSource host;
}
