package importing;

import u00.i_2;
import u00.j_2;
import u00.k;

/**
 * Stateless singleton workflow transition; every instance is equal.
 */
@g20.g_2
public final class CancelCommand implements WorkflowTransition {

    public static final CancelCommand INSTANCE = new CancelCommand();
    /**
     * Index 1 of ActionSerializerFactory gives the object serializer named "cancel".
     */
    public static final Object serializerLazy = j_2.a(k.PUBLICATION, new ActionSerializerFactory(1));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any CancelCommand equals any other, because the class has no state to compare.
        if (!(obj instanceof CancelCommand)) {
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
        return 1746027483;
    }

    @Override
    public final String toString() {
        // Returns the same text as CancelDuplicateAction, so toString alone cannot tell the two
        // apart.
        return "Cancel";
    }
}
