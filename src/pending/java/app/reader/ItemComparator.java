package app.reader;

import app.reader.document.ContentWindow;

import java.util.Comparator;

/**
 * Sorts content windows by ascending index.
 */
public final class ItemComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object t2) {
        ContentWindow it = (ContentWindow) obj;
        return x00.a_2.b(it.index, ((ContentWindow) t2).index);
    }
}
