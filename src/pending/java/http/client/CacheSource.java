/*
 * Wraps a source so that closing it marks its cache entry closed, closes the delegate and releases
 * the entry's owner.
 */
package http.client;

import okio.Source;
import okio.ForwardingSource;

public final class CacheSource extends ForwardingSource {
    public final ExecutionListener cache;
    public final ExecutionListener.Entry entry;

    public CacheSource(ExecutionListener cache, ExecutionListener.Entry entry, Source delegate) {
        super(delegate);
        this.cache = cache;
        this.entry = entry;
    }

    @Override
    public final void close() {
        // Only the first close sets the flag under the cache lock; later calls return before
        // closing or releasing again.
        synchronized (cache) {
            if (entry.closed) return;
            entry.closed = true;
        }

        super.close();
        entry.owner.release();
    }
}
