/*
 * Collects every emitted ContentWindow into a list per publicationId, keeping ids in the order
 * first seen and windows in emit order.
 */
package app.reader;

import app.reader.document.ChunkEmitter;
import app.reader.document.ContentWindow;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import reader.domain.model.PublicationId;

public final class GroupingCollector implements ChunkEmitter {

    public final LinkedHashMap groups = new LinkedHashMap<>();

    @Override
    public final Object emit(ContentWindow window, a10.c_2 completion) {
        PublicationId publicationId = window.publicationId;
        LinkedHashMap groups = this.groups;
        Object group = groups.get(publicationId);
        // The first window for an id creates its list; later windows for that id append to the
        // same list.
        if (group == null) {
            group = new ArrayList<>();
            groups.put(publicationId, group);
        }
        ((List) group).add(window);
        return u00.l0_2.a;
    }
}
