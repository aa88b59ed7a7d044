package app.ads;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.ArrayList;

public final class VariantIdGetter implements ResponseInvoker {

    public final ImpressionSource source;

    public VariantIdGetter(ImpressionSource source) {
        this.source = source;
    }

    @Override
    public Object invoke(ArrayList<Object> args, AdInvocationContext context) {
        Object impressionDataObj = args.get(0);
        ImpressionData impressionData = (ImpressionData) impressionDataObj;
        return impressionData.getVariantId();
    }
}
