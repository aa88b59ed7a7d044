/*
 * Forwards writes to a delegate sink, and closing it also closes the editor's stream.
 */
package http.client;

import java.io.IOException;

import okio.Sink;
import okio.ForwardingSink;

public final class CacheSink extends ForwardingSink {
    public final ExecutionListener.Editor editor;

    public CacheSink(Sink delegate, ExecutionListener.Editor editor) {
        super(delegate);
        this.editor = editor;
    }

    @Override
    public final void close() throws IOException {
        // If this close throws, super.close() is skipped and the delegate sink stays open.
        editor.stream.close();
        super.close();
    }
}
