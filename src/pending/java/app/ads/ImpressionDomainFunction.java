/*
 * Reads the advertiser domain from the Fyber ImpressionData passed as argument 0; the context is
 * ignored and holder is only null-checked.
 */
package app.ads;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.ArrayList;

/* Fyber — return the advertiser domain from ImpressionData */
public final class ImpressionDomainFunction implements ResponseInvoker {

    public final ImpressionSource holder;

    public ImpressionDomainFunction(ImpressionSource holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext ctx) {
        // Bare cast: an empty list throws IndexOutOfBoundsException and a wrong type throws
        // ClassCastException.
        ImpressionData data = (ImpressionData) args.get(0);
        holder.getClass();
        return data.getAdvertiserDomain();
    }
}
