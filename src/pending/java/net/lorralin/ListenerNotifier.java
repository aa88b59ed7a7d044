/*
 * Named task that hands an Http2Stream to the connection's listener. If onStream throws
 * IOException, the failure is logged with the connection name and the stream is closed with
 * PROTOCOL_ERROR. runOnce returns -1 in every path.
 */
package net.lorralin;

import java.io.IOException;

import platform.Logger;
import tasks.NamedTask;

public final class ListenerNotifier extends NamedTask {
    public final Http2Connection connection;
    public final Http2Stream stream;

    public ListenerNotifier(String str, boolean cancelable, Http2Connection http2Connection, Http2Stream http2Stream) {
        super(str, cancelable);
        this.connection = http2Connection;
        this.stream = http2Stream;
    }

    @Override
    public final long runOnce() {
        try {
            this.connection.listener.onStream(this.stream);
        } catch (IOException e) {
            Logger.Companion.getClass();
            Logger.instance.getClass();
            String message = "Http2Connection.Listener failure for " + this.connection.connectionName;
            Logger.log(message, 4, e);
            // An IOException while closing the stream is swallowed so the task still finishes.
            try {
                this.stream.close(ErrorCode.PROTOCOL_ERROR, e);
            } catch (IOException unused) {
            }
        }
        return -1L;
    }
}
