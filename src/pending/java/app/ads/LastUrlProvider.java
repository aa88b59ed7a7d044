package app.ads;

import com.tapjoy.TJSplitWebView;

import java.util.ArrayList;

public final class LastUrlProvider implements ResponseInvoker {

    public final TapjoyAdapter2 owner;

    public LastUrlProvider(TapjoyAdapter2 owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList arrayList, AdInvocationContext adInvocationContext) {
        TJSplitWebView view = (TJSplitWebView) arrayList.get(0);
        owner.getClass();
        return view.getLastUrl();
    }
}
