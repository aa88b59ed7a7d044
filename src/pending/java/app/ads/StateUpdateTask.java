package app.ads;

public final class StateUpdateTask extends BaseTask {
    public final ErrorCode config;
    public final AdStateManager store;
    public final String key;

    public StateUpdateTask(AdStateManager adStateManager, String str, ErrorCode errorCode) {
        this.store = adStateManager;
        this.key = str;
        this.config = errorCode;
    }

    @Override // app.ads.BaseTask
    public final void execute() {
        AdStateManager adStateManager = this.store;
        String str = this.key;
        LogEntry entry = adStateManager.getEntry(str);
        if (entry != null) {
            State state = entry.state;
            if (state == State.REQUESTED || state == State.LOADING || state == State.PENDING) {
                entry.errorCode = this.config;
                entry.setState(State.FAILED);
                AdStateManager.dispatch(adStateManager, str, entry);
            }
        }
    }
}
