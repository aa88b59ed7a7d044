package mobi;

import java.util.Comparator;

import u00.m_2;

import x00.a_2;

/** Orders entries by their integer value, ascending. */
public final class RecordOffsetComparator implements Comparator {

    @Override
    public int compare(Object a, Object b) {
        final var ia = (m_2) a;
        final var ib = (m_2) b;
        return a_2.b((Integer) ia.c, (Integer) ib.c);
    }
}
