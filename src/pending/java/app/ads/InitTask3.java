package app.ads;

import android.content.Context;

import java.util.ArrayList;

public final class InitTask3 extends BaseTask {
    public final InitAdsTask state;

    public InitTask3(InitAdsTask initAdsTask) {
        super();
        this.state = initAdsTask;
    }

    @Override
    public final void execute() {
        InitAdsTask task = this.state;
        ConfigLock adNetworksManagerBase = task.sink;
        Context context = task.context;
        ArrayList adapters = task.list;
        ArrayList names = task.otherList;
        AdCallback callback = task.callback;
        String logTag = ConfigLock.logTag;
        adNetworksManagerBase.getClass();
        if(adapters.isEmpty()) {
            return;
        }

        AdapterBase adapter = (AdapterBase) adapters.remove(0);
        String name = (String) names.remove(0);
        // Chain the remaining adapters; the callback runs after the last one.
        BaseTask next = !adapters.isEmpty() ? new InitAdsTask(adNetworksManagerBase, context, adapters, names, callback) : callback;
        TaskRunner.runOrPost(new InitAdapterTask(adNetworksManagerBase, name, context, adapter, next));
    }
}
