/*
 * Routes each operation on two stored model types to matching code: J for ConcentrationConfig and
 * L for ConcentrationResult. Each method that takes a class passes it to t.a, then compares it for
 * exact equality with the two models, and throws the value built by t.b for any other class. The
 * object-taking a method is different: it matches on the argument's class, or on that class's
 * superclass for instances of s. Adding a model type means extending the set, the schema map and
 * every branch together.
 */
package io.realm;

import com.trainings.core.data.concentration.model.ConcentrationConfig;
import com.trainings.core.data.concentration.model.ConcentrationResult;

import d.d.C;
import d.d.J;
import d.d.L;
import d.d.b.c_2;
import d.d.b.s;
import d.d.b.t;
import d.d.b.u;
import d.d.i_2;
import d.d.q;
import d.d.x;

import io.realm.annotations.RealmModule;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RealmModule
public class ConcentrationRealmModuleMediator extends t {

    /**
     * Built once in the static initializer and wrapped unmodifiable, so b() can return this same
     * instance on every call without callers changing it.
     */
    public static final Set<Class<? extends x>> modelClasses;
    static {
        Set<Class<? extends x>> classes = new HashSet<Class<? extends x>>(2);
        classes.add(ConcentrationConfig.class);
        classes.add(ConcentrationResult.class);
        modelClasses = Collections.unmodifiableSet(classes);
    }

    @Override
    public c_2 a(Class<? extends x> clazz, OsSchemaInfo osSchemaInfo) {
        t.a(clazz);

        if (clazz.equals(ConcentrationConfig.class)) {
            return J.a(osSchemaInfo);
        } else if (clazz.equals(ConcentrationResult.class)) {
            return L.a(osSchemaInfo);
        } else {
            // Any other class ends here, including a subclass of one of the two models, because
            // equals needs an exact class match.
            throw t.b(clazz);
        }
    }

    @Override
    public <E extends x> E a(q realm, E newObject, boolean update, Map<x, s> cache, Set<i_2> imports) {
        // Managed objects are proxy subclasses of the model class
        Class<?> superclass = (newObject instanceof s) ? newObject.getClass().getSuperclass() : newObject.getClass();

        // For an instance whose class extends ConcentrationConfig and implements s, getSuperclass
        // yields ConcentrationConfig, so it takes this branch like a plain ConcentrationConfig.
        if (superclass.equals(ConcentrationConfig.class)) {
            C schema = realm.j;
            // schema.a() runs before f is read; the value from f is cast to J.a_2, so a mismatched
            // type throws ClassCastException.
            schema.a();
            return (E) superclass.cast(J.a(realm, (J.a_2) schema.f.a(ConcentrationConfig.class), (ConcentrationConfig) newObject, update, cache, imports));
        } else if (superclass.equals(ConcentrationResult.class)) {
            C schema = realm.j;
            schema.a();
            return (E) superclass.cast(L.a(realm, (L.a_2) schema.f.a(ConcentrationResult.class), (ConcentrationResult) newObject, update, cache, imports));
        } else {
            throw t.b(superclass);
        }
    }

    @Override
    public <E extends x> E a(Class<E> clazz, Object baseRealm, u row, c_2 columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // baseRealm must be a d.d.c_2 or the cast throws; the context is filled before the
        // no-argument constructors run.
        d.d.c_2.a_2 objectContext = d.d.c_2.b.get();
        try {
            objectContext.a((d.d.c_2) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            t.a(clazz);
            if (clazz.equals(ConcentrationConfig.class)) {
                return (E) clazz.cast(new J());
            } else if (clazz.equals(ConcentrationResult.class)) {
                return (E) clazz.cast(new L());
            } else {
                throw t.b(clazz);
            }
        } finally {
            // In finally, so objectContext.a() also runs when t.b's throwable leaves the method.
            objectContext.a();
        }
    }

    @Override
    public Map<Class<? extends x>, OsObjectSchemaInfo> a() {
        // A new map is built on each call, so callers can change it without affecting later calls.
        Map<Class<? extends x>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends x>, OsObjectSchemaInfo>(2);
        infoMap.put(ConcentrationConfig.class, J.j);
        infoMap.put(ConcentrationResult.class, L.d_4);
        return infoMap;
    }

    @Override
    public Set<Class<? extends x>> b() {
        return modelClasses;
    }

    @Override
    public boolean c() {
        return true;
    }

    @Override
    public String d(Class<? extends x> clazz) {
        t.a(clazz);
        if (clazz.equals(ConcentrationConfig.class)) {
            // The returned names are literals, so renaming a model class leaves them unchanged.
            return "ConcentrationConfig";
        } else if (clazz.equals(ConcentrationResult.class)) {
            return "ConcentrationResult";
        } else {
            throw t.b(clazz);
        }
    }
}
