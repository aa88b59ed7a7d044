/*
 * Orders course items by index from highest to lowest by comparing the second argument against the
 * first.
 */
package courseresult;

import app.training.data.CourseItem;

import java.util.Comparator;

public final class DescendingComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return Integer.compare(((CourseItem) o2).getIndex(), ((CourseItem) o1).getIndex());
    }
}
