package http.client;

import streams.DataSource;
import streams.WrappingSource;

public final class CacheSource extends WrappingSource {
    public final ExecutionListener cache;
    public final ExecutionListener.Entry entry;

    public CacheSource(ExecutionListener cache, ExecutionListener.Entry entry, DataSource delegate) {
        super(delegate);
        this.cache = cache;
        this.entry = entry;
    }

    @Override
    public final void close() {
        // The closed flag is checked and set under the cache lock, so only the first close
        // releases the entry's owner.
        synchronized (cache) {
            if (entry.closed) return;
            entry.closed = true;
        }

        super.close();
        entry.owner.release();
    }
}
