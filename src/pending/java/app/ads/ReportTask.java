package app.ads;

import java.util.List;

import jf.Strings;

public final class ReportTask extends BaseTask {
    public final ActivityLifecycleListener owner;
    public final String eventName;
    public final List arguments;

    public ReportTask(ActivityLifecycleListener owner, String eventName, List arguments) {
        this.owner = owner;
        this.eventName = eventName;
        this.arguments = arguments;
    }

    @Override
    public final void run() {
        Environment2.report(owner.owner, Strings.format("EMy2be4PE9sdxqRh+x8EzjSB\n", "Ua/CBJhmZ6I=\n", eventName), false, false, arguments);
    }
}
