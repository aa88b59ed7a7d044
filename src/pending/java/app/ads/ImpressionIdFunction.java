package app.ads;

import com.smaato.sdk.ng.models.Ad;

import java.util.ArrayList;

public final class ImpressionIdFunction implements ResponseInvoker {
    public final AdSource owner;

    public ImpressionIdFunction(AdSource owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList arguments, AdInvocationContext adInvocationContext) {
        Ad target = (Ad) arguments.get(0);
        return target.getImpressionId();
    }
}
