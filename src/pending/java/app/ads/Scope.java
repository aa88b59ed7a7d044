/*
 * Keeps a chain of variable scopes, each with its own map linked to its parent, so lookups and
 * assignments walk upward using normalized keys. The constructors copy the given map, choose the
 * root, and inherit owner, owner scope and runtime from the role scope or the parent. Each scope
 * also holds a list of expression terms whose costs countEntries adds up, continuing into parents
 * that have the same owner.
 */
package app.ads;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class Scope {

    public final HashMap variables;
    public final Scope parent;
    public final Scope root;
    public TemplateNode owner;
    public Scope ownerScope;
    public Environment2 runtime;
    public ArrayList children = new ArrayList();
    public final HashSet registered = new HashSet();
    public int count = 0;

    /**
     * Builds an empty scope with no parent and a null root, while the other constructors always
     * set root.
     */
    public Scope() {
        variables = new HashMap();
        parent = null;
        root = null;
    }

    public final int countEntries() {
        ArrayList children = this.children;
        int sum = 0;
        int size = children.size();
        for (int i = 0; i < size; i++) {
            ExpressionTerm child = (ExpressionTerm) children.get(i);
            int cost = child.getCost(this);
            sum += cost;
        }
        // Scopes sharing the same owner contribute to the total.
        Scope parent = this.parent;
        if (parent != null && parent.owner == owner) {
            return parent.countEntries() + sum;
        }
        return sum;
    }

    public final Object lookup(String name) {
        Scope current = this;
        while (current != null) {
            HashMap vars = current.variables;
            // The nearest scope holding the key answers, so an inner binding hides an outer one
            // even when its value is null.
            if (vars.containsKey(KeyUtils.normalize(name))) {
                return vars.get(KeyUtils.normalize(name));
            }
            current = current.parent;
        }
        StringBuilder sb = new StringBuilder();
        LogFormatter.append("", "", name, sb);
        String msg = LogFormatter.format(sb, "", "");
        // No scope on the chain has the name, so this throws instead of returning null.
        throw new RuntimeException(msg);
    }

    public final void assign(Object val, String name) {
        Scope current = this;
        while (current != null) {
            HashMap vars = current.variables;
            if (vars.containsKey(KeyUtils.normalize(name))) {
                // Only an existing binding is updated here; when no scope has the name, the new
                // binding goes into this scope.
                vars.put(KeyUtils.normalize(name), val);
                return;
            }
            current = current.parent;
        }

        variables.put(KeyUtils.normalize(name), val);
    }

    public final void removeChild(ExpressionTerm child) {
        registered.remove(child);
        int index = children.lastIndexOf(child);
        if (index < 0) {
            return;
        }
        // Drops the last occurrence of child and everything after it. For example, removing b from
        // [a, b, c] leaves [a].
        children = new ArrayList(children.subList(0, index));
    }

    public Scope(HashMap vars, Scope parent, boolean isRoot) {
        this(vars, parent, parent != null ? parent.owner : null,
                parent != null ? parent.ownerScope : null, isRoot);
    }

    public Scope(HashMap vars, Scope parent, TemplateNode owner, Scope role, boolean isRoot) {
        if (vars != null) {
            variables = new HashMap(vars);
        } else {
            variables = new HashMap();
        }
        this.parent = parent;
        // A scope marked as root, or one with no parent, is its own root; any other scope shares
        // its parent's root.
        if (isRoot || parent == null) {
            this.root = this;
        } else {
            this.root = parent.root;
        }
        this.owner = owner;
        ownerScope = role;
        Environment2 env = null;
        // The role scope's runtime takes precedence over the parent's; with neither, runtime stays
        // null.
        if (role != null) {
            env = role.runtime;
        } else if (parent != null) {
            env = parent.runtime;
        }
        runtime = env;
    }
}
