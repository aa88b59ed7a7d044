package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

public final class DefaultSdkAdapter extends AdapterBase2 {
    public DefaultSdkAdapter(String str) {
        super(str);
    }

    @Override // app.ads.AdapterBase2
    public final HashMap createExtras() {
        return new HashMap();
    }

    @Override // app.ads.AdapterBase2
    public final Class findClass(String str) {
        return null;
    }

    @Override // app.ads.AdapterBase2
    public final boolean isSupported() {
        return true;
    }

    @Override
    public final String getVersionString() {
        return StringFog.decrypt("", "");
    }
}
