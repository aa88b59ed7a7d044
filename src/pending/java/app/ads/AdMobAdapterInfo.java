package app.ads;

import com.google.android.gms.ads.MobileAds;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class AdMobAdapterInfo extends AdapterBase {
    @Override // app.ads.AdapterBase
    public final String getVersion() {
        if (ClassProbe.isClassAvailable(new MobileAdsAdapter())) {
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
        if (ClassProbe.isClassAvailable(new MobileAdsAdapter())) {
            throw new ClassNotFoundException();
        }
        return MobileAds.class;
    }

    @Override // app.ads.AdapterBase
    public final AdapterBase2 createAdapter() {
        try {
            // The class lookup only runs when the formatter keeps this exact class name.
            if (LogFormatter.class.getName().equals("qp.l0")) {
                Class.forName(StringFog.decrypt("", ""));
            }
        } catch (Throwable unused) {
            return new AbstractVersionedAdapter(StringFog.decrypt("", ""));
        }
        return new VersionedSdkAdapter(StringFog.decrypt("", ""));
    }
}
