package app.ads;

import java.util.Comparator;

public final class PriorityComparator implements Comparator {
    public PriorityComparator() {
    }

    @Override
    public final int compare(Object o1, Object o2) {
        TemplateNode op1 = (TemplateNode) o1;
        return op1.computeDepth() - ((TemplateNode) o2).computeDepth();
    }
}
