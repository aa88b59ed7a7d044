package http.client;

import java.io.IOException;

import streams.DataSink;
import streams.WrappingSink;

public final class CacheSink extends WrappingSink {
    public final ExecutionListener.Editor editor;

    public CacheSink(DataSink delegate, ExecutionListener.Editor editor) {
        super(delegate);
        this.editor = editor;
    }

    @Override
    public final void close() throws IOException {
        editor.stream.close();
        super.close();
    }
}
