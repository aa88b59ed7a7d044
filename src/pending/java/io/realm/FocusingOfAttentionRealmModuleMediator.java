/*
 * Routes each operation on two stored model types to matching code: S for CupTimerConfig and U for
 * CupTimerResult. Each method that takes a class passes it to t.a, tests exact equality against
 * the two models, and throws the value t.b builds for any other class. The object-taking a method
 * matches on the argument's class, or on that class's superclass when the argument is an s. The
 * set, the schema map and all branches list the same two types and need to be extended together.
 */
package io.realm;

import com.trainings.core.data.focusingofattention.model.CupTimerConfig;
import com.trainings.core.data.focusingofattention.model.CupTimerResult;

import d.d.C;
import d.d.S;
import d.d.U;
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
public class FocusingOfAttentionRealmModuleMediator extends t {

    /**
     * Set up once in the static initializer and wrapped unmodifiable, so b() hands out the same
     * instance without callers altering it.
     */
    public static final Set<Class<? extends x>> modelClasses;
    static {
        Set<Class<? extends x>> classes = new HashSet<Class<? extends x>>(2);
        classes.add(CupTimerConfig.class);
        classes.add(CupTimerResult.class);
        modelClasses = Collections.unmodifiableSet(classes);
    }

    @Override
    public c_2 a(Class<? extends x> clazz, OsSchemaInfo osSchemaInfo) {
        t.a(clazz);

        if (clazz.equals(CupTimerConfig.class)) {
            return S.a(osSchemaInfo);
        } else if (clazz.equals(CupTimerResult.class)) {
            return U.a(osSchemaInfo);
        } else {
            // Every other class lands here, a subclass of either model as well, because equals
            // matches only the exact class.
            throw t.b(clazz);
        }
    }

    @Override
    public <E extends x> E a(q realm, E realmObject, boolean update, Map<x, s> cache, Set<i_2> flags) {
        // Managed objects are proxy subclasses of the model class
        Class<?> clazz = (realmObject instanceof s) ? realmObject.getClass().getSuperclass() : realmObject.getClass();

        // An instance whose class extends CupTimerConfig and implements s resolves to
        // CupTimerConfig through getSuperclass and so takes this branch.
        if (clazz.equals(CupTimerConfig.class)) {
            C schema = realm.j;
            // schema.a() is called before f is read; the value from f is cast to S.a_2, and a
            // different type throws ClassCastException.
            schema.a();
            return (E) clazz.cast(S.a(realm, (S.a_2) schema.f.a(CupTimerConfig.class), (CupTimerConfig) realmObject, update, cache, flags));
        } else if (clazz.equals(CupTimerResult.class)) {
            C schema = realm.j;
            schema.a();
            return (E) clazz.cast(U.a(realm, (U.a_2) schema.f.a(CupTimerResult.class), (CupTimerResult) realmObject, update, cache, flags));
        } else {
            throw t.b(clazz);
        }
    }

    @Override
    public <E extends x> E a(Class<E> clazz, Object baseRealm, u row, c_2 columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // baseRealm must be a d.d.c_2 or the cast throws; the context is filled before the
        // no-argument constructor runs.
        d.d.c_2.a_2 objectContext = d.d.c_2.b.get();
        try {
            objectContext.a((d.d.c_2) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            t.a(clazz);
            if (clazz.equals(CupTimerConfig.class)) {
                return (E) clazz.cast(new S());
            } else if (clazz.equals(CupTimerResult.class)) {
                return (E) clazz.cast(new U());
            } else {
                throw t.b(clazz);
            }
        } finally {
            // Kept in finally so objectContext.a() still runs when t.b's throwable leaves the
            // method.
            objectContext.a();
        }
    }

    @Override
    public Map<Class<? extends x>, OsObjectSchemaInfo> a() {
        // A new map is built per call, so callers may change it without touching later results.
        Map<Class<? extends x>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends x>, OsObjectSchemaInfo>(2);
        infoMap.put(CupTimerConfig.class, S.d_4);
        infoMap.put(CupTimerResult.class, U.d_4);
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
        if (clazz.equals(CupTimerConfig.class)) {
            // These literals stay fixed if a model class is renamed.
            return "CupTimerConfig";
        } else if (clazz.equals(CupTimerResult.class)) {
            return "CupTimerResult";
        } else {
            throw t.b(clazz);
        }
    }

}
