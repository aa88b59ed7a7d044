/*
 * Named task that calls ping on the connection's writer with true and the two payload ints given
 * at construction. An IOException while writing is not retried; it goes to failConnection, which
 * fails the whole connection. runOnce returns -1 either way.
 */
package net.lorralin;

import java.io.IOException;

import tasks.NamedTask;

public final class PingTask extends NamedTask {
    public final int payload1;
    public final int payload2;
    public final Http2Connection connection;

    public PingTask(String str, boolean cancelable, Http2Connection http2Connection, int payload1, int payload2) {
        super(str, cancelable);
        this.connection = http2Connection;
        this.payload1 = payload1;
        this.payload2 = payload2;
    }

    @Override
    public final long runOnce() {
        try {
            this.connection.writer.ping(true, this.payload1, this.payload2);
        } catch (IOException e) {
            this.connection.failConnection(e);
        }
        return -1L;
    }
}
