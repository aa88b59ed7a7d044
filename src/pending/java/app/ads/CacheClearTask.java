package app.ads;

import java.util.ArrayList;

public final class CacheClearTask extends BaseTask {

    public final KeyBuilder owner;

    public CacheClearTask(KeyBuilder owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        ArrayList adapters = new ArrayList<>(this.owner.map.values());
        this.owner.map.clear();
        int size = adapters.size();
        for (int i = 0; i < size; i++) {
            ActivityAdapter activityInfo = (ActivityAdapter)adapters.get(i);
            activityInfo.activity = null;
            activityInfo.listener = null;
            LifecycleBase lifecycle = LifecycleBase.getInstance();
            synchronized(lifecycle) {
                lifecycle.activities.remove(activityInfo);
            }
        }

    }
}
