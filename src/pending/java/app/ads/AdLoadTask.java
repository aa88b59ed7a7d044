package app.ads;

import android.content.Context;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

public final class AdLoadTask extends BaseTask {
    public final ConfigLock sdkHost;
    public final Context context;
    public final String placementId;
    public final AdapterBase2 adProvider;
    public final String bidResponse;
    public final String adSlotName;
    public final AdapterBase network;
    public final OnceTask fallbackListener;

    public AdLoadTask(ConfigLock sdkHost, Context context, String placementId, AdapterBase2 adProvider, String bidResponse, String adSlotName, AdapterBase network, OnceTask fallbackListener) {
        this.sdkHost = sdkHost;
        this.context = context;
        this.placementId = placementId;
        this.adProvider = adProvider;
        this.bidResponse = bidResponse;
        this.adSlotName = adSlotName;
        this.network = network;
        this.fallbackListener = fallbackListener;
    }

    @Override
    public final void dispatch() {
        AdSessionManager sm;
        if (TextUtils.isEmpty(this.placementId)) {
            sm = null;
        } else {
            SessionPlacement placement = new SessionPlacement(this.placementId, this.sdkHost.placementSettings);
            sm = new AdSessionManager(this.context, placement, this.sdkHost.sessionStorage,
                    this.sdkHost.sessionCallbacks, this.adProvider);
        }

        if (sm != null) {
            TaskRunner.execute(new AdSessionTask(
                    sdkHost,
                    sm, this.network, this.adSlotName, true, this.fallbackListener, this.bidResponse,
                    this.adProvider, this.context));
        } else {
            TaskRunner.execute(this.fallbackListener);
        }

    }

    @Override
    public final void onLoadError(Throwable error) {
        if (this.sdkHost.pageWindow != null) {
            ArrayList loadedNetworks;
            synchronized (this.sdkHost) {
                loadedNetworks = this.sdkHost.loadedNetworks;
            }
            if (!loadedNetworks.contains(this.network)) {
                TaskRunner.submit(new StateUpdateTask(this.sdkHost.pageWindow, this.adSlotName, ErrorCode.UNKNOWN));
            }
        }
        LogFormatter.logThrowable(StringFog.decrypt("", ""),
                StringFog.decrypt("", "") + this.adSlotName,
                error, true, true, false);
        TaskRunner.execute(this.fallbackListener);
    }
}
