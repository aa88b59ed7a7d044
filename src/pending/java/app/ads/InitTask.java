package app.ads;

import android.content.Context;
import android.os.Handler;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class InitTask extends BaseTask {
    public final ConfigLock initializer;
    public final Context context;
    public final LinkedHashMap settings;

    public InitTask(ConfigLock configLock, Context context, LinkedHashMap linkedHashMap) {
        this.initializer = configLock;
        this.context = context;
        this.settings = linkedHashMap;
    }

    @Override
    public final void execute() {
        HashMap biddingMap = InstanceRegistry.getInstance().getBiddingMap();
        ConfigLock configLock = this.initializer;
        configLock.biddingMap = biddingMap;
        configLock.initialize(this.context, this.settings, new FinalizeTask(this));
        SdkCore core = InstanceRegistry.getInstance();
        EventFlushTask flushTask = new EventFlushTask(this);
        Handler handler = core.handler;
        if (handler != null) {
            handler.post(new SafeRunnable(core, flushTask));
        }
    }
}
