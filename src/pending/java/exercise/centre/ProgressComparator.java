package exercise.centre;

import app.template.ConfigTemplate;
import java.util.Comparator;

/**
 * Orders ConfigTemplate values ascending by their order field; any other element type throws
 * ClassCastException.
 */
public final class ProgressComparator implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return x00.a_2.b(((ConfigTemplate) t).order, ((ConfigTemplate) t2).order);
    }
}
