/*
 * Chunk emitter that appends each emitted ContentWindow to a list supplied by the caller, keeping
 * the blocks in the order they arrive.
 */
package app.reader;

import app.reader.document.ChunkEmitter;
import app.reader.document.ContentWindow;

import java.util.ArrayList;

public final class CollectingSink implements ChunkEmitter {
    public final int mode;

    /**
     * Holds the caller's own list reference, so the caller reads the collected blocks straight
     * from it.
     */
    public final ArrayList items;

    public CollectingSink(ArrayList items, int mode) {
        this.mode = mode;
        this.items = items;
    }

    @Override
    public final Object emit(ContentWindow block, a10.c_2 continuation) {
        // Both branches do the same thing whatever mode holds: they append the block and return at
        // once.
        switch (mode) {
            case 0:
                items.add(block);
                return u00.l0_2.a;
            default:
                items.add(block);
                return u00.l0_2.a;
        }
    }
}
