/*
 * Describes the Unity ads adapter for AdapterBase callers: a name and version from
 * StringFog.decrypt, the Unity AdUnitActivity class, and a new UnityAdsAdapter. When
 * ClassProbe.isClassAvailable accepts a UnityAdapterInfo2 probe, getVersion returns null and
 * getAdClass throws instead.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.unity3d.services.ads.adunit.AdUnitActivity;

public final class UnityAdapterInfo extends AdapterBase {
    @Override // app.ads.AdapterBase
    public final String getVersion() {
        // A null version here pairs with the exception thrown by getAdClass under the same probe
        // result.
        if (ClassProbe.isClassAvailable(new UnityAdapterInfo2())) {
            return null;
        }
        return StringFog.decrypt("", "");
    }

    @Override // app.ads.AdapterBase
    public final String getAdapterName() {
        return StringFog.decrypt("", "");
    }

    @Override // app.ads.AdapterBase
    public final Class getAdClass() throws ClassNotFoundException {
        if (ClassProbe.isClassAvailable(new UnityAdapterInfo2())) {
            // Reports the ad class as unusable through the declared exception rather than
            // returning null.
            throw new ClassNotFoundException();
        }
        return AdUnitActivity.class;
    }

    @Override // app.ads.AdapterBase
    public final AdapterBase2 createAdapter() {
        return new UnityAdsAdapter(StringFog.decrypt("", ""));
    }
}
