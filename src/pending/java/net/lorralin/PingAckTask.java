/*
 * Named task that calls ping on the connection's writer with false, 2 and 0. An IOException from
 * the write fails the whole connection through failConnection, and runOnce returns -1 either way.
 */
package net.lorralin;

import java.io.IOException;

import tasks.NamedTask;

public final class PingAckTask extends NamedTask {
    public final Http2Connection connection;

    public PingAckTask(String str, boolean cancelable, Http2Connection http2Connection) {
        super(str, cancelable);
        this.connection = http2Connection;
    }

    @Override
    public final long runOnce() {
        try {
            this.connection.writer.ping(false, 2, 0);
        } catch (IOException e) {
            this.connection.failConnection(e);
        }
        return -1L;
    }
}
