/*
 * Read-only list of ReadingBlockUiModel entries for a prepared document, sized by header.blocks,
 * that loads blocks in chunks of 128 on first access and keeps each chunk in the document's
 * rangeCache keyed by chunk number.
 */
package app.reader;

import app.reader.chapters.ReadingBlockUiModel;
import java.util.List;

public final class PageList extends v00.g_2 {
    public final PreparedCache.PreparedDocument book;

    public PageList(PreparedCache.PreparedDocument book) {
        super(0);
        this.book = book;
    }

    @Override
    public final boolean contains(Object element) {
        return element instanceof ReadingBlockUiModel ? super.contains((ReadingBlockUiModel) element) : false;
    }

    @Override
    public final Object get(int index) {
        if (!(index >= 0 && index < size())) {
            throw new IllegalArgumentException("Failed requirement.");
        }

        var doc = this.book;
        // Blocks are read and cached in chunks of 128.
        var chunkIndex = index / 128;
        List chunk;
        // Lookup and fill run while holding the document's monitor, so two callers synchronized on
        // it do not both load the same missing chunk.
        synchronized (doc) {
            var cache = doc.rangeCache;
            Integer key = chunkIndex;
            Object cached = cache.get(key);
            if (cached == null) {
                cached = (List) doc.readOrMarkInvalid(new ChunkReader(doc, chunkIndex, 1));
                cache.put(key, cached);
            }
            chunk = (List) cached;
        }
        // The position inside the chunk is index % 128; index 300 lies in chunk 2 at position 44.
        return (ReadingBlockUiModel) chunk.get(index % 128);
    }

    @Override
    public final int getSize() {
        return this.book.header.blocks.size();
    }

    @Override
    public final int indexOf(Object element) {
        return element instanceof ReadingBlockUiModel ? super.indexOf((ReadingBlockUiModel) element) : -1;
    }

    @Override
    public final int lastIndexOf(Object element) {
        return element instanceof ReadingBlockUiModel ? super.lastIndexOf((ReadingBlockUiModel) element) : -1;
    }
}
