package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.ironsource.adqualitysdk.sdk.i.u4ae;

public final class CacheStore {
    public static Handler handler;
    public final AppInfoHolder cache;

    public CacheStore(Context context, String project, String package2) {
        this.cache = new AppInfoHolder(context, project, package2);
    }

    public static Handler getHandler() {
        Handler handler2;
        synchronized (CacheStore.class) {
            if (handler == null) {
                HandlerThread handlerThread = new HandlerThread(StringFog.decrypt("", ""));
                handlerThread.start();
                handler = new Handler(handlerThread.getLooper());
            }
            handler2 = handler;
        }
        return handler2;
    }

    public final void remove(String str) {
        AppInfoHolder appInfoHolder = this.cache;
        appInfoHolder.getClass();
        try {
            SqlCacheStore sqlCacheStore = appInfoHolder.storage;
            synchronized (sqlCacheStore) {
                sqlCacheStore.database.delete(SqlCacheStore.TABLE_NAME, StringFog.decrypt("", ""), new String[]{str});
            }
        } catch (Throwable ignored) {
        }
    }

    public final String get(String str) {
        String stringValue;
        AppInfoHolder appInfoHolder = this.cache;
        appInfoHolder.getClass();
        try {
            stringValue = appInfoHolder.storage.getStringValue(str);
            if (stringValue == null || TextUtils.isEmpty(stringValue)) {
                return stringValue;
            }
            try {
                return appInfoHolder.requestInfo.decode(stringValue);
            } catch (u4ae ignored) {
                return "";
            }
        } catch (Throwable ignored) {
            return null;
        }
    }

    public final void put(String str, String str2) {
        AppInfoHolder appInfoHolder = this.cache;
        try {
            appInfoHolder.storage.putValue(str, appInfoHolder.requestInfo.encode(str2));
        } catch (Throwable ignored) {
        }
    }
}
