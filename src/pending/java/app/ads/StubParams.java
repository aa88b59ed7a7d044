package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

public final class StubParams extends AdapterBase2 {

    public StubParams(String adapterName) {
        super(adapterName);
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final String getKey() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final HashMap toMap() {
        return new HashMap();
    }

    @Override
    public final Class getType(String adapterName) {
        return null;
    }

}
