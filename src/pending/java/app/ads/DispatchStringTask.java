package app.ads;

public final class DispatchStringTask extends BaseTask {
    public final StringListener listener;
    public final String value;

    public DispatchStringTask(StringListener stringListener, String name, String message) {
        this.listener = stringListener;
        this.value = message;
    }

    @Override
    public final void run() {
        listener.onValue(value);
    }
}
