package app.ads;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

/* Background task: registers the adapter's handlers and starts the ad request for the session */
public final class AdLoadTask3 extends BaseTask {

    public final ConfigLock manager;
    public final AdSessionManager adUnit;
    public final AdapterBase request;
    public final String placement;
    public final boolean bidding;
    public final OnceTask errorListener;
    public final String adMarkup;
    public final AdapterBase2 adapter;

    public AdLoadTask3(ConfigLock manager, AdSessionManager adUnit, AdapterBase request, String placement, boolean bidding, OnceTask errorListener, String adMarkup, AdapterBase2 adapter, Context context) {
        this.manager = manager;
        this.adUnit = adUnit;
        this.request = request;
        this.placement = placement;
        this.bidding = bidding;
        this.errorListener = errorListener;
        this.adMarkup = adMarkup;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        if (manager.cancelled.get() || adUnit == null) return;
        ArrayList pendingList;
        synchronized (manager) {
            pendingList = manager.pending;
        }
        if (pendingList.contains(request)) return;
        AdStateManager stateManager = manager.stateManager;
        if (stateManager == null) return;
        TaskRunner.runOrPost(new LogUpdateTask(stateManager, placement, adUnit, bidding));
        boolean initialized;
        synchronized (adUnit) {
            initialized = adUnit.deviceInfo.isReady();
        }
        if (!initialized) {
            if (errorListener != null) {
                TaskRunner.postToBackground(errorListener);
            }
        }
        manager.getClass();
        String version = adUnit.resolveSdkVersion();
        if (version != null && LogFormatter.compareVersions(IronSourceAdQuality.getSDKVersion(), version) < 0) {
            TaskRunner.runOrPost(new SdkVersionTooLowTask(this));
            return;
        }
        String loadingLabel = StringFog.decrypt("", "");
        String logText = StringFog.decrypt("", "") + adMarkup + StringFog.decrypt("", "") + StringFog.decrypt(bidding ? "" : "", bidding ? "" : "");
        int logFlag = ErrorLogger.defaultFlag;
        String logTag = LogFormatter.buildMessage("", "", loadingLabel, new StringBuilder());
        AdLog.logInfo(logTag, logTag, logText, false);
        AdapterBase2 adapterBase2 = adapter;
        adapterBase2.handlers = adapterBase2.createHandlers();
        adapterBase2.handlers.put(AdapterBase2.HANDLER_KEY_1, new OwnerAssignFunction(adapterBase2));
        adapterBase2.handlers.put(AdapterBase2.HANDLER_KEY_2, new LoadedAdChecker(adapterBase2));
        adapterBase2.handlers.put(AdapterBase2.HANDLER_KEY_3, new NameLookup(adapterBase2));
        boolean initialized2;
        synchronized (adUnit) {
            initialized2 = adUnit.deviceInfo.isReady();
        }
        if (initialized2) {
            if (errorListener != null) {
                TaskRunner.postToBackground(errorListener);
            }
        }
        AdTracker adTracker = AdTracker.getInstance();
        boolean enabled;
        synchronized (adTracker) {
            enabled = adTracker.enabled;
        }
        if (!enabled) {
            ConfigLock configLock = manager;
            AdSessionManager adSessionManager = adUnit;
            String str7 = adMarkup;
            if (!configLock.cancelled.get()) {
                String adUnitId = adSessionManager.config.adUnitId;
                AdStateManager stateManager2 = configLock.stateManager;
                if (stateManager2 != null) {
                    TaskRunner.runOrPost(new StateUpdateTask(stateManager2, adUnitId, State.LOADED));
                    TaskRunner.runOrPost(new AdRequestTask(configLock, adSessionManager, adUnitId, str7));
                }
            }
            if (!manager.hasSession(adUnit.config.adUnitId)) {
                ConfigLock configLock2 = manager;
                ArrayList pendingList2;
                synchronized (configLock2) {
                    pendingList2 = configLock2.pending;
                }
                pendingList2.add(request);
            }
        }
    }
}
