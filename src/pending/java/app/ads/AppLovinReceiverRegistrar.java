package app.ads;

import android.content.IntentFilter;

import com.applovin.impl.sdk.AppLovinBroadcastManager;

import java.util.ArrayList;

/** Stubs AppLovin broadcast receiver registration. */
public final class AppLovinReceiverRegistrar implements ResponseInvoker {
    public final AppLovinBridge owner;

    public AppLovinReceiverRegistrar(AppLovinBridge owner) { this.owner = owner; }

    @Override
    public final Object invoke(ArrayList params, AdInvocationContext ctx) {
        AppLovinBroadcastManager mgr = (AppLovinBroadcastManager) params.get(0);
        AppLovinBroadcastManager.Receiver receiver = (AppLovinBroadcastManager.Receiver) params.get(1);
        IntentFilter filter = (IntentFilter) params.get(2);
        owner.getClass();
        throw new IncompatibleClassChangeError();
    }
}
