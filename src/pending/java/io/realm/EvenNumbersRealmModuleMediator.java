/*
 * Routes each operation on two stored model types to matching code: P for EvenNumbersResult and N
 * for EvenNumbersConfig. Each method that takes a class hands it to t.a, compares it for exact
 * equality with the two models, and throws what t.b builds for any other class. The object-taking
 * a method instead matches on the argument's class, or on its superclass when the argument is an
 * s. The model set, the schema map and every branch list the same two types and must change
 * together.
 */
package io.realm;

import com.trainings.core.data.evennumbers.model.EvenNumbersConfig;
import com.trainings.core.data.evennumbers.model.EvenNumbersResult;

import d.d.C;
import d.d.N;
import d.d.P;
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
public class EvenNumbersRealmModuleMediator extends t {

    /**
     * Created once in the static initializer and wrapped unmodifiable, so b() returns one shared
     * instance that callers cannot change.
     */
    public static final Set<Class<? extends x>> modelClasses;
    static {
        Set<Class<? extends x>> classes = new HashSet<Class<? extends x>>(2);
        classes.add(EvenNumbersResult.class);
        classes.add(EvenNumbersConfig.class);
        modelClasses = Collections.unmodifiableSet(classes);
    }

    @Override
    public c_2 a(Class<? extends x> clazz, OsSchemaInfo osSchemaInfo) {
        t.a(clazz);

        if (clazz.equals(EvenNumbersResult.class)) {
            return P.a(osSchemaInfo);
        } else if (clazz.equals(EvenNumbersConfig.class)) {
            return N.a(osSchemaInfo);
        } else {
            // Reached by every class other than the two models, a subclass of either included,
            // since equals requires the exact class.
            throw t.b(clazz);
        }
    }

    @Override
    public <E extends x> E a(q realm, E realmObject, boolean update, Map<x, s> cache, Set<i_2> flags) {
        // Managed objects are proxy subclasses of the model class
        Class<?> clazz = (realmObject instanceof s) ? realmObject.getClass().getSuperclass() : realmObject.getClass();

        // An instance whose class extends EvenNumbersResult and implements s is unwrapped by
        // getSuperclass to EvenNumbersResult, so it takes this branch.
        if (clazz.equals(EvenNumbersResult.class)) {
            C schema = realm.j;
            // schema.a() comes before f is read; the value from f is cast to P.a_2 and throws
            // ClassCastException on any other type.
            schema.a();
            return (E) clazz.cast(P.a(realm, (P.a_2) schema.f.a(EvenNumbersResult.class), (EvenNumbersResult) realmObject, update, cache, flags));
        } else if (clazz.equals(EvenNumbersConfig.class)) {
            C schema = realm.j;
            schema.a();
            return (E) clazz.cast(N.a(realm, (N.a_2) schema.f.a(EvenNumbersConfig.class), (EvenNumbersConfig) realmObject, update, cache, flags));
        } else {
            throw t.b(clazz);
        }
    }

    @Override
    public <E extends x> E a(Class<E> clazz, Object baseRealm, u row, c_2 columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // baseRealm has to be a d.d.c_2 or the cast throws; the context is filled before the
        // no-argument constructor runs.
        d.d.c_2.a_2 objectContext = d.d.c_2.b.get();
        try {
            objectContext.a((d.d.c_2) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            t.a(clazz);
            if (clazz.equals(EvenNumbersResult.class)) {
                return (E) clazz.cast(new P());
            } else if (clazz.equals(EvenNumbersConfig.class)) {
                return (E) clazz.cast(new N());
            } else {
                throw t.b(clazz);
            }
        } finally {
            // In finally, so objectContext.a() runs even when the class check throws.
            objectContext.a();
        }
    }

    @Override
    public Map<Class<? extends x>, OsObjectSchemaInfo> a() {
        // A fresh map is made on each call, so a caller's changes do not reach later calls.
        Map<Class<? extends x>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends x>, OsObjectSchemaInfo>(2);
        infoMap.put(EvenNumbersResult.class, P.e);
        infoMap.put(EvenNumbersConfig.class, N.g);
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
        if (clazz.equals(EvenNumbersResult.class)) {
            // The names are literals and do not follow a rename of the model class.
            return "EvenNumbersResult";
        } else if (clazz.equals(EvenNumbersConfig.class)) {
            return "EvenNumbersConfig";
        } else {
            throw t.b(clazz);
        }
    }

}
