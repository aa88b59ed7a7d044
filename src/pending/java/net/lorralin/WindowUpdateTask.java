/*
 * Named task that writes a window update for streamId with the stored increment through the
 * connection's writer. The stream id and increment are fixed at construction. An IOException fails
 * the entire connection through failConnection, and runOnce returns -1 either way.
 */
package net.lorralin;

import java.io.IOException;

import tasks.NamedTask;

public final class WindowUpdateTask extends NamedTask {
    public final long increment;
    public final Http2Connection connection;
    public final int streamId;

    public WindowUpdateTask(String str, boolean cancelable, Http2Connection http2Connection, int streamId, long increment) {
        super(str, cancelable);
        this.connection = http2Connection;
        this.streamId = streamId;
        this.increment = increment;
    }

    @Override
    public final long runOnce() {
        try {
            this.connection.writer.windowUpdate(this.streamId, this.increment);
        } catch (IOException e) {
            this.connection.failConnection(e);
        }
        return -1L;
    }
}
