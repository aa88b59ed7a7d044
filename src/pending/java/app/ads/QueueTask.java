package app.ads;

public final class QueueTask extends BaseTask {
    public final RequestQueue queue;

    public QueueTask(RequestQueue requestQueue) {
        this.queue = requestQueue;
    }

    @Override
    public final void run() {
        this.queue.flush(true);
    }
}
