/*
 * Base for identifiers that wrap a single long value; equality and the hash code depend only on
 * that value, so instances can serve as map or set keys.
 */
package app.template;

public abstract class EntityId {
    public final long id;

    public EntityId(long id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Any EntityId instance passes this check, so two instances of different subclasses with
        // the same id compare equal.
        if (!(o instanceof EntityId)) return false;
        EntityId entityId = (EntityId) o;
        return id == entityId.id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }
}
