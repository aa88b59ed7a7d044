package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

public final class EmptyFilterSource extends AdapterSource {
    public EmptyFilterSource(final String pkg) {
        super(pkg);
    }

    @Override public final boolean isEnabled() { return true; }

    @Override public final boolean isActive() { return true; }

    @Override
    public final String getName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final HashMap<String, Object> createMap() {
        return new HashMap<>();
    }

    @Override
    public final Class<?> findClass(final String s) {
        return null;
    }
}
