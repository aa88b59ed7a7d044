package app.ads;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public final class InitTask2 extends BaseTask {

    public final ConfigLock manager;
    public final LinkedHashMap adMap;
    public final boolean useCache;
    public final Context context;
    public final boolean updateLists;

    public InitTask2(ConfigLock lifecycle, LinkedHashMap adMap, boolean useCache, Context context, boolean updateLists) {
        this.manager = lifecycle;
        this.adMap = adMap;
        this.useCache = useCache;
        this.context = context;
        this.updateLists = updateLists;
    }

    @Override
    public final void execute() {
        AdStateManager adState = manager.stateManager;
        if (adState == null) {
            return;
        }

        ConfigLock configLock = manager;
        LinkedHashMap adMap = this.adMap;
        boolean useCache = this.useCache;
        configLock.getClass();
        ArrayList names = new ArrayList(AdStateManager.getLowerNames(useCache));
        Iterator iterator = adMap.values().iterator();

        while (iterator.hasNext()) {
            List list = (List) iterator.next();
            String adapterName = null;

            if (list != null) {
                if (!list.isEmpty()) {
                    Object zone = list.get(0);
                    if (zone != null) {
                        adapterName = ((AdapterBase) list.get(0)).getAdapterName();
                    }
                }
            }

            if (adapterName != null) {
                names.add(adapterName);
            }
        }

        Iterator zones = names.iterator();

        while (zones.hasNext()) {
            String zoneName = (String) zones.next();

            adState.entries.put(zoneName, new LogEntry(zoneName));
        }

        Context adContext = this.context;
        if (adState.session == null) {
            Context appContext = adContext.getApplicationContext();
            QueueListener listener = new QueueListener(adState);
            AdWrapper adWrapper = new AdWrapper(adState);
            AppContextHolder contextHolder = new AppContextHolder(appContext);

            adState.session = new RequestQueue(listener, adWrapper, contextHolder);

            RemoteConfig remoteConfig = InstanceRegistry.getInstance();
            RequestQueue queue = adState.session;
            JsonHolder interstitialConfig = remoteConfig.interstitialConfig;
            JSONObject interstitialJson;

            long contentLength;
            int transactionCode;
            boolean sdkInitAutoLoad;
            int interval;
            boolean autoLoadEnabled;
            synchronized (interstitialConfig) {
                interstitialJson = interstitialConfig.json;
            }

            contentLength = interstitialJson.optLong(SettingsKeys.KEY_CONTENT_LENGTH, 0);
            interstitialConfig = remoteConfig.interstitialConfig;
            synchronized (interstitialConfig) {
                interstitialJson = interstitialConfig.json;
            }

            transactionCode = interstitialJson.optInt(SettingsKeys.KEY_TRANSACTION_CODE, 0);
            synchronized (remoteConfig) {
                interstitialJson = remoteConfig.json;
            }
            if (interstitialJson != null) {
                sdkInitAutoLoad = interstitialJson.optBoolean(remoteConfig.KEY_INTERVAL, false);
            } else {
                sdkInitAutoLoad = false;
            }

            synchronized (remoteConfig) {
                synchronized (remoteConfig) {
                    interstitialJson = remoteConfig.json;
                }
                if (interstitialJson != null) {
                    interval = interstitialJson.optInt(remoteConfig.KEY_PLACEMENT, 20000);
                } else {
                    interval = 20000;
                }
            }

            autoLoadEnabled = remoteConfig.isAutoLoadEnabled();
            if (!queue.initialized) {
                queue.initialized = true;
                queue.contentLength = contentLength;
                queue.transactionCode = transactionCode;
                queue.autoLoad = sdkInitAutoLoad;
                queue.interval = interval;
                queue.autoLoadEnabled = autoLoadEnabled;
                if (sdkInitAutoLoad) {
                    Handler handler = queue.handler;
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                    }
                    handler = queue.handler;
                    if (handler != null) {
                        handler.postDelayed(new QueueTask(queue), (long) queue.interval);
                    }
                }
            }
        }

        if (updateLists) {
            ArrayList lowerNames = AdStateManager.getLowerNames(this.useCache);
            adState.order = new ArrayList(lowerNames);
            adState.queue = new ListenerHolder(adState);
        }

    }

}
