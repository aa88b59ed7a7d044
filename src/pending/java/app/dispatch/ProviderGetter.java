package app.dispatch;

import yads.ii0;
import yads.os0;
import yads.sg5;

/** Supplies a value from os0 for the captured target and key; kind selects the lookup. */
public final class ProviderGetter implements sg5 {
    public final int kind;
    /**
     * Kinds 0 to 2 require target to be a Class; any other kind requires an os0 instance,
     * otherwise the cast throws.
     */
    public final Object target; public final ii0 key;
    public ProviderGetter(Object target, ii0 key, int kind) { this.kind = kind; this.target = target; this.key = key; }
    @Override public Object get() {
        switch (kind) {
            case 0: return os0.c(((Class) target), key);
            case 1: return os0.b(((Class) target), key);
            case 2: return os0.a(((Class) target), key);
            // Here the instance method on the target is called instead of a static helper.
            default: return ((os0) target).a(key);
        }
    }
}
