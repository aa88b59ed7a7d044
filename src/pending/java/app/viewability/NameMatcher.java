/*
 * Tests objects for equality with a fixed name; its other methods refuse work, throwing
 * IllegalStateException with the name appended, while e returns false and close does nothing.
 */
package app.viewability;

import dramerex.gk_2;
import dramerex.p6_2;

import he.r0_2;

import java.util.concurrent.Executor;

public final class NameMatcher implements b00.d_2, h6.d_2 {
    public final int kind;
    public final String name;

    public NameMatcher(String name, int kind) {
        this.kind = kind;
        this.name = name;
    }

    @Override
    public void close() {
    }

    @Override
    public final boolean e() {
        return false;
    }

    @Override
    public final void g(Executor executor, gk_2 callback) {
        // concat throws NullPointerException when name is null, where the + messages below print
        // null.
        throw new IllegalStateException("Calling addOnTerminatedCallback() when ".concat(name));
    }

    @Override
    public final void j(Executor executor, p6_2 callback) {
        throw new IllegalStateException("Calling setConsoleCallback() when " + name);
    }

    @Override
    public final r0_2 q(String str) {
        throw new IllegalStateException("Calling evaluateJavaScriptAsync() when " + name);
    }

    @Override
    public final boolean test(Object obj) {
        String str = name;
        // Matches by identity or equals, so a null obj matches only a null name.
        return obj == str || (obj != null && obj.equals(str));
    }

    @Override
    public String toString() {
        // Only kind 2 reports the bare name.
        switch (kind) {
            case 2 -> {
                return name;
            }
        }
        return super.toString();
    }
}
