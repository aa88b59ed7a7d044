package importing;

import app.config.entity.SerializerSupplier;

import u00.i_2;
import u00.j_2;
import u00.k;

/**
 * Stateless singleton; every instance is equal and has the same hash.
 */
@g20.g_2
public final class CancelDuplicateAction implements DuplicateDecision {

    public static final CancelDuplicateAction INSTANCE = new CancelDuplicateAction();
    /**
     * Serializer is built once on first use and publication-safe across threads.
     */
    public static final Object serializerLazy = j_2.a(k.PUBLICATION, new SerializerSupplier(28));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any CancelDuplicateAction equals any other, because the class has no state to compare.
        if (!(obj instanceof CancelDuplicateAction)) {
            return false;
        }
        return true;
    }

    public final g20.b_2 serializer() {
        return (g20.b_2) ((i_2) serializerLazy).getValue();
    }

    @Override
    public final int hashCode() {
        // Fixed hash value, consistent with the class-only equals check.
        return -1914552581;
    }

    @Override
    public final String toString() {
        // Returns the same text as CancelCommand, so toString alone cannot tell the two apart.
        return "Cancel";
    }
}
