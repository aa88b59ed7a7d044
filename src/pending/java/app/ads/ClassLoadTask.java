package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ClassLoadTask extends BaseTask {
    public final ActivityAdapter holder;

    public ClassLoadTask(ActivityAdapter holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        try {
            ActivityAdapter activityAdapter = this.holder;
            activityAdapter.activityClass = Class.forName(activityAdapter.settings3.className);
            TaskRunner.runOrPost(new RegisterTask(this));
        } catch (ClassNotFoundException e) {
            AdLog.logErrorUnfiltered(StringFog.decrypt("", ""), StringFog.decrypt("", "") + this.holder.settings3.className + StringFog.decrypt("", "") + e.getLocalizedMessage());
        }
    }
}
