package app.ads;

public final class QueueListener {

    public final AdStateManager callback;

    public QueueListener(AdStateManager callback) {
        this.callback = callback;
    }
}
