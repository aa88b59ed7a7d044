package app.ads;

import java.util.ArrayList;

public final class ResponseInfoHandler implements ResponseInvoker {

    public final AdMobAdapter2 adapter;

    public ResponseInfoHandler(AdMobAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public Object invoke(ArrayList<Object> args, AdInvocationContext context) {
        return ((dramerex.oq_2) (bc.a_2) ArgumentChecks.castOrThrow(args, 0, bc.a_2.class))
                .a().getResponseInfo();
    }
}
