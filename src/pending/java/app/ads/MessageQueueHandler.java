package app.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class MessageQueueHandler extends Handler {
    public final CommandQueue queue;

    public MessageQueueHandler(CommandQueue commandQueue, Looper looper) {
        super(looper);
        this.queue = commandQueue;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        if (message.what != 1) {
            super.handleMessage(message);
            return;
        }
        CommandQueue commandQueue = this.queue;
        while (true) {
            synchronized (commandQueue.lock) {
                int size = commandQueue.pending.size();
                if (size <= 0) {
                    return;
                }
                LogFormatter[] items = new LogFormatter[size];
                commandQueue.pending.toArray(items);
                commandQueue.pending.clear();
                if (size > 0) {
                    LogFormatter first = items[0];
                    throw null;
                }
            }
        }
    }
}
