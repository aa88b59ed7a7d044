package app.ads;

import com.applovin.impl.sdk.AppLovinBroadcastManager;

import java.util.ArrayList;

public final class BroadcastReceiverFunction implements ResponseInvoker {
    public final AppLovinBridge helper;

    public BroadcastReceiverFunction(AppLovinBridge appLovinBridge) {
        this.helper = appLovinBridge;
    }

    @Override // app.ads.ResponseInvoker
    public final Object invoke(ArrayList arrayList, AdInvocationContext adInvocationContext) {
        AppLovinBroadcastManager appLovinBroadcastManager = (AppLovinBroadcastManager) arrayList.get(0);
        AppLovinBroadcastManager.Receiver receiver = (AppLovinBroadcastManager.Receiver) arrayList.get(1);
        throw new IncompatibleClassChangeError();
    }
}
