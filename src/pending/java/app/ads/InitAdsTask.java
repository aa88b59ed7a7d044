package app.ads;

import android.content.Context;

import java.util.ArrayList;

public final class InitAdsTask extends BaseTask {

    public final ConfigLock configLock;
    public final Context context;
    public final ArrayList list;
    public final ArrayList otherList;
    public final AdCallback callback;

    public InitAdsTask(ConfigLock configLock, Context context, ArrayList list, ArrayList otherList, AdCallback callback) {
        this.configLock = configLock;
        this.context = context;
        this.list = list;
        this.otherList = otherList;
        this.callback = callback;
    }

    @Override
    public final void run() {
        InitTask3 task = new InitTask3(this);
        TaskRunner.postOn(task, InstanceRegistry.getInstance().getTarget());
    }
}
