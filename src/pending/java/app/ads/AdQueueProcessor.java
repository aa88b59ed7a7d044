package app.ads;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.PriorityQueue;

import org.json.JSONException;

public final class AdQueueProcessor {
    public final AdSession session;

    public AdQueueProcessor(AdSession adSession) {
        this.session = adSession;
    }

    public final void processQueue(ArrayList arrayList) {
        try {
            if (arrayList.isEmpty()) {
                AdSession.resetReportInFlight(this.session);
                return;
            }
            PriorityQueue priorityQueue = new PriorityQueue();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                priorityQueue.add(new SortableDataItem((JsonWrapper) it.next()));
            }
            ArrayList arrayList2 = new ArrayList();
            for (SortableDataItem sortableDataItem = (SortableDataItem) priorityQueue.poll(); sortableDataItem != null; sortableDataItem = (SortableDataItem) priorityQueue.poll()) {
                VersionRule versionRule;
                AdSession adSession = this.session;
                RemoteConfig instance = InstanceRegistry.getInstance();
                String optString = sortableDataItem.getJson().optString(StringFog.decrypt("", ""));
                String str = adSession.sessionTag;
                if (optString != null) {
                    versionRule = (VersionRule) instance.getBiddingMap().get(optString);
                } else {
                    versionRule = null;
                }
                if (versionRule == null || !versionRule.matches(str)) {
                    optString = sortableDataItem.getJson().optString(StringFog.decrypt("", ""), null);
                    if (TextUtils.isEmpty(optString)) {
                        SdkSettings sdkSettings = this.session.sender.settings;
                        String sdkVersion;
                        synchronized (sdkSettings) {
                            sdkVersion = sdkSettings.sdkVersion;
                        }
                        try {
                            sortableDataItem.getJson().put(StringFog.decrypt("", ""), sdkVersion);
                        } catch (JSONException e) {
                        }
                    }
                    arrayList2.add(sortableDataItem);
                } else {
                    EventReporter reporter = this.session.reporter;
                    JsonWrapper item = sortableDataItem.item;
                    MainThread.getHandler().post(new ReportEventTask(reporter, item));
                }
            }
            if (!arrayList2.isEmpty()) {
                AdSession.flushEvents(this.session, arrayList2, new InterstitialListener(this));
            }
        } catch (Exception e2) {
            AdSession.resetReportInFlight(this.session);
        }
    }
}
