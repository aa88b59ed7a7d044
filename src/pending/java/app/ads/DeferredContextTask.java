package app.ads;

import android.content.Context;

public final class DeferredContextTask implements Completable {
    public final AdTracker owner;
    public final boolean firstFlag;
    public final Context context;
    public final boolean secondFlag;
    public final String name;
    public final boolean thirdFlag;

    public DeferredContextTask(AdTracker owner, boolean firstFlag, Context context, boolean secondFlag, String name, boolean thirdFlag) {
        this.owner = owner;
        this.firstFlag = firstFlag;
        this.context = context;
        this.secondFlag = secondFlag;
        this.name = name;
        this.thirdFlag = thirdFlag;
    }

    @Override
    public final void complete() {
        TaskRunner.execute(new AdInitTask(this));
    }
}
