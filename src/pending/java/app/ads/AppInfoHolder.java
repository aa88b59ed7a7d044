package app.ads;

import android.content.Context;

public final class AppInfoHolder {
    public final AesStringCipher requestInfo;
    public final SqlCacheStore storage;

    public AppInfoHolder(Context context, String baseUrl, String appId) {
        Context ctx = context.getApplicationContext();
        this.storage = new SqlCacheStore(ctx, baseUrl);
        this.requestInfo = new AesStringCipher(LogFormatter.tag, ctx.getPackageName(), DeviceIdProvider.getOrCreateDeviceId(ctx), appId);
    }
}
