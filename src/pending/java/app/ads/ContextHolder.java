package app.ads;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ContextHolder {
    public static final String TAG = StringFog.decrypt("", "");
    public boolean initialized = false;
    public final ConnectivityReceiver store;

    public ContextHolder(Context context) {
        this.store = new ConnectivityReceiver(context.getApplicationContext());
    }
}
