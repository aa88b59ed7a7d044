/*
 * Collects every emitted ContentWindow into items in arrival order. It returns Unit at once, so
 * emit never suspends.
 */
package app.reader;

import app.reader.document.ChunkEmitter;
import app.reader.document.ContentWindow;
import continuations.BaseContinuation;
import kotlin.Unit;
import java.util.ArrayList;

public final class ParagraphCollector implements ChunkEmitter {
    public final ArrayList<ContentWindow> items = new ArrayList<>();

    @Override
    public final Object emit(ContentWindow chunk, BaseContinuation continuation) {
        items.add(chunk);
        return Unit.INSTANCE;
    }
}
