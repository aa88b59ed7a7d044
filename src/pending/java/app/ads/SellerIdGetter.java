package app.ads;

import io.bidmachine.protobuf.RequestExtension;

import java.util.ArrayList;

public final class SellerIdGetter implements ResponseInvoker {
    public final AdcomAdHolder owner;

    public SellerIdGetter(AdcomAdHolder owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext context) {
        RequestExtension response = (RequestExtension) args.get(0);
        return response.getSellerId();
    }
}
