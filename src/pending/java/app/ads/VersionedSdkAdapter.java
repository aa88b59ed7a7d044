package app.ads;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VersionInfo;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class VersionedSdkAdapter extends AbstractVersionedAdapter {
    public static final String VERSION_INFO_CLASS_NAME = StringFog.decrypt("", "");

    public VersionedSdkAdapter(String str) {
        super(str);
    }

    @Override
    public final String getVersionString() {
        return MobileAds.getVersion().toString();
    }

    @Override // app.ads.AdapterBase2
    public final Class findClass(String name) {
        if (name.hashCode() == -1938329210 && name.equals(VERSION_INFO_CLASS_NAME)) {
            return VersionInfo.class;
        }
        return super.findClass(name);
    }
}
