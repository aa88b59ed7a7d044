package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

/* Response handler for ad network requests — dispatches on status code */
public final class ResourceOwner implements AdCallback2 {
    public final LoadOwner owner;

    public ResourceOwner(LoadOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(AdResult response) {
        IndexedText details = response.details;
        int code = details.index;
        String message = details.text;
        if (code < 200 || code > 299) {
            if (code == 403) {
                AdSession session = owner.session;
                synchronized (session) {
                    ArrayList pendingTasks = owner.session.pendingTasks;
                    int size = pendingTasks.size();
                    int i = 0;
                    while (i < size) {
                        Object o = pendingTasks.get(i);
                        i++;
                        TaskRunner.runOrPost(new StartPlaybackTask((SessionHolder) o));
                    }
                }
            } else {
                AdLog.logDebugForced(StringFog.decrypt("", ""), StringFog.decrypt("", "") + code + " " + message);
            }
            TaskRunner.runOrPost(new ResponseFailureTask(this, response, code, message));
            return;
        }
        String tag = StringFog.decrypt("", "");
        AdLog.logDebug(tag, tag, StringFog.decrypt("", ""), owner.tag, true);
        ArrayList items = owner.items;
        int size = items.size();
        int i = 0;
        while (i < size) {
            Object o = items.get(i);
            i++;
            SortableDataItem item = (SortableDataItem) o;
            EventReporter2 eventReporter = owner.session.reporter;
            JsonWrapper jsonWrapper = item.wrapper;
            eventReporter.getClass();
            CacheStore.getHandler().post(new SendMessageTask(eventReporter, jsonWrapper));
        }
        TaskRunner.runOrPost(new DispatchTask(this, response));
    }

    @Override
    public final void onError(AdResult response, String errorMessage) {
        TaskRunner.runOrPost(new ReleaseResourceTask(this, response, errorMessage));
    }
}
