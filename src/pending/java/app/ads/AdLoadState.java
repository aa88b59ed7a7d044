package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.List;

public final class AdLoadState {
    public CallSiteBuilder adRequest;
    public PendingAction callback;
    public List items;
    public int count;

    static {
        StringFog.decrypt("", "");
    }
}
