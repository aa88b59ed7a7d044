package app.ads;

import java.util.List;

public final class ReportRunnable extends BaseInteractor {
    public final String eventName;
    public final List arguments;
    public final Environment2 owner;

    public ReportRunnable(Environment2 owner, String eventName, List arguments) {
        this.owner = owner;
        this.eventName = eventName;
        this.arguments = arguments;
    }

    @Override
    public final void run() {
        Environment2.report(owner, eventName, false, true, arguments);
    }
}
