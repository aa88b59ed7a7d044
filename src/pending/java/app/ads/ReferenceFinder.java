/*
 * Searches an object graph by reflection for a chain of fields that leads from a root object to a
 * value a Filter accepts, and caches the chain per search configuration so it can be replayed.
 * findReferencePath first replays any cached chain through searchCachedPath; if nothing replays or
 * the value no longer passes the filter, it drops the entry and runs a full depth-first search.
 * That search alternates scanObject, which walks an object's fields, and traverse, which tests
 * each value and descends into weak references, matching types and containers. One AdStateHolder
 * per search carries the visited set, the set of already reported objects and the CachedPath being
 * built.
 */
package app.ads;

import android.app.Activity;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public final class ReferenceFinder {

    public final String logTag = StringFog.decrypt("", "");
    /**
     * Keyed by the SearchLimits object of a search, holding the CachedPath that last produced an
     * accepted result; an entry is removed as soon as its replay fails.
     */
    public final HashMap resultCache = new HashMap<>();

    /**
     * Returns the first non-null String field value of obj that fully matches the regex, checking
     * cls's own fields before its superclasses and stopping with null at Object or a null class.
     * Fields that cannot be read are skipped.
     */
    public static String findStringField(Object obj, Class cls, String pattern) {
        if (cls == null || cls.equals(Object.class)) {
            return null;
        }
        ArrayList fields = new ArrayList();
        for (Field field : cls.getDeclaredFields()) {
            if (field.getType().equals(String.class)) {
                fields.add(field);
            }
        }
        for (Field field : (Field[]) fields.toArray(new Field[0])) {
            field.setAccessible(true);
            try {
                String value = (String) field.get(obj);
                // matches() needs the whole value to fit the pattern, not just a part of it, and
                // the pattern is compiled again for each field.
                if (value != null && Pattern.compile(pattern).matcher(value).matches()) {
                    return value;
                }
            } catch (Exception unused) {
            }
        }
        // Superclass fields are tried only after every String field of cls failed: with pattern
        // [a-z]+\d, a subclass field "x" and a superclass field "ab1" give "ab1".
        return findStringField(obj, cls.getSuperclass(), pattern);
    }

    /**
     * Flattens a container into a new list, each kind only when its flag is set, and returns null
     * for null input or any other object. A value that is both a Collection and a Map is handled
     * as a Collection.
     */
    public static ArrayList collectChildren(Object obj, boolean includeCollections, boolean includeMaps, boolean includeArrays) {
        if (obj == null) {
            return null;
        }
        if ((obj instanceof Collection) && includeCollections) {
            return new ArrayList((Collection) obj);
        }
        if (obj.getClass().isArray() && includeArrays) {
            ArrayList elements = new ArrayList();
            for (int i = 0; i < Array.getLength(obj); i++) {
                elements.add(Array.get(obj, i));
            }
            return elements;
        }
        if ((obj instanceof Map) && includeMaps) {
            Map map = (Map) obj;
            // Values come before keys, so a map {k=v} yields [v, k].
            ArrayList arrayList = new ArrayList(map.values());
            arrayList.addAll(map.keySet());
            return arrayList;
        }
        return null;
    }

    /**
     * Depth-first scan of obj's fields. Each field value goes to traverse, and the first result is
     * returned unless the search collects every match.
     */
    public final ReferencePath scanObject(Object obj, AdStateHolder adStateHolder, int depth, FieldPathNode parent) {
        FilterHolder filterHolder = adStateHolder.owner;
        HashSet hashSet = adStateHolder.listeners;
        // Stops at the depth limit, on null and on objects already visited, which ends recursion
        // and cycles.
        if (depth == filterHolder.cache.maxDepth || obj == null || hashSet.contains(obj)) {
            return null;
        }
        // The root may be an Activity, but an Activity found below the root is never entered.
        if (depth > 0 && (obj instanceof Activity)) {
            return null;
        }
        // Marked before any field is read, so a reference chain that loops back here stops at the
        // check above.
        hashSet.add(obj);
        try {
            Field[] declaredFields;
            // When the holder has a listener, its item list decides which fields FieldCollector
            // returns; otherwise fields are gathered by class hierarchy below.
            if (filterHolder.listener != null) {
                FieldCollector fieldCollector = Registry.getInstance().cache;
                Class<?> objClass = obj.getClass();
                List list = filterHolder.listener.items;
                declaredFields = FieldCollector.collectFields(objClass, true, -1, list);
            } else {
                Class<?> currentClass = obj.getClass();
                SearchLimits searchLimits = filterHolder.cache;
                // Superclass fields are added only from superclassDepth on: with superclassDepth 1
                // and superclassCount 2, depth 0 scans only the object's own class, while depth 1
                // also adds its parent's and grandparent's fields.
                int totalAncestorCount = (depth >= searchLimits.superclassDepth) ? searchLimits.superclassCount : 0;
                declaredFields = currentClass.getDeclaredFields();
                // The loop ends when i reaches the count or the class chain runs out, so a
                // negative count takes in every ancestor.
                for (int i = 0; currentClass != null && i != totalAncestorCount; i++) {
                    currentClass = currentClass.getSuperclass();
                    if (currentClass != null) {
                        Field[] superFields = currentClass.getDeclaredFields();
                        Field[] combinedFields = new Field[declaredFields.length + superFields.length];
                        System.arraycopy(declaredFields, 0, combinedFields, 0, declaredFields.length);
                        System.arraycopy(superFields, 0, combinedFields, declaredFields.length, superFields.length);
                        declaredFields = combinedFields;
                    }
                }
            }
            CachedPath cachedPath = adStateHolder.helper;
            for (Field field : declaredFields) {
                field.setAccessible(true);
                ((List) cachedPath.levels.get(cachedPath.index)).add(field);
                ReferencePath traverseResult = traverse(new FieldPathNode(field, obj, parent), adStateHolder, depth);
                // In ready mode the result is not returned, so scanning goes on to find further
                // matches.
                if (traverseResult != null && !adStateHolder.ready) {
                    return traverseResult;
                }
                ((List) cachedPath.levels.get(cachedPath.index)).remove(field);
            }
            return null;
        } catch (Throwable th) {
            String logTag = this.logTag;
            AdLog.logError(logTag, logTag, StringFog.decrypt("", ""), th, null, false);
            return null;
        }
    }

    /**
     * Returns a chain of nodes ending at an accepted value, or null, and logs the time taken. A
     * chain found by a full scan is cached for the next call with the same limits object.
     */
    public final ReferencePath findReferencePath(Object obj, FilterHolder filterHolder) {
        long currentTimeMillis = System.currentTimeMillis();
        Class<?> objClass = obj.getClass();
        SearchLimits searchLimits = filterHolder.cache;
        // The target class is stored on the limits object before it is used as the cache key, so
        // the key reflects the root's class.
        searchLimits.targetClass = objClass;
        HashMap hashMap = this.resultCache;
        CachedPath cachedPath = (CachedPath) hashMap.get(searchLimits);
        if (cachedPath != null) {
            ReferencePath cachedResult = null;
            FieldPathNode node = null;
            try {
                Object temp = obj;
                // Level 0 holds the fields followed directly from the root; a WeakReference field
                // is unwrapped to its referent before the next field is read.
                for (Field field : (List<Field>) cachedPath.levels.get(0)) {
                    Object obj2 = WeakReference.class.isAssignableFrom(field.getType()) ? ((WeakReference) field.get(temp)).get() : field.get(temp);
                    node = new FieldPathNode(field, temp, node);
                    temp = obj2;
                }
                // The remaining levels start at a container, so they are replayed by
                // searchCachedPath starting at level 1.
                cachedResult = searchCachedPath(node, cachedPath, 1);
            } catch (Exception e) {
                String logTag = this.logTag;
                AdLog.logError(logTag, logTag, StringFog.decrypt("", ""), e, null, false);
            }
            if (cachedResult != null) {
                Filter filter = filterHolder.filter;
                boolean filterResult = false;
                try {
                    // A filter that throws counts as a rejection, and the full scan below runs
                    // instead.
                    filterResult = filter.accept(cachedResult);
                } catch (Exception unused) {
                }
                if (filterResult) {
                    logResult(cachedResult, obj, LogFormatter.build(new StringBuilder()
                            .append(StringFog.decrypt("", ""))
                            .append(System.currentTimeMillis() - currentTimeMillis), "", ""));
                    return cachedResult;
                }
            }
            String logTag2 = this.logTag;
            AdLog.logErrorUnfiltered(logTag2, obj + StringFog.decrypt("", ""));
            // The stale chain is removed whether replay threw, returned nothing or failed the
            // filter.
            hashMap.remove(searchLimits);
        }
        // A fresh holder gives the scan empty visited sets and an empty path to fill.
        AdStateHolder adStateHolder = new AdStateHolder(filterHolder);
        ReferencePath scanResult = scanObject(obj, adStateHolder, 0, null);
        HashSet hashSet = adStateHolder.listeners;
        if (scanResult != null) {
            logResult(scanResult, obj, LogFormatter.build(new StringBuilder()
                    .append(StringFog.decrypt("", ""))
                    .append(System.currentTimeMillis() - currentTimeMillis)
                    .append(StringFog.decrypt("", "")).append(hashSet.size()),
                    "", ""));
            // The holder's path now holds the field levels that led to the result, ready for
            // replay.
            hashMap.put(searchLimits, adStateHolder.helper);
            return scanResult;
        }
        logResult(null, obj, LogFormatter.build(new StringBuilder()
                .append(StringFog.decrypt("", ""))
                .append(System.currentTimeMillis() - currentTimeMillis)
                .append(StringFog.decrypt("", "")).append(hashSet.size()),
                "", ""));
        return null;
    }

    /**
     * Replays one container level per call: for each child of the current node's container it
     * follows this level's fields, then recurses to the next level. When level reaches the number
     * of levels, the node passed in is the result.
     */
    public final ReferencePath searchCachedPath(FieldPathNode node, CachedPath path, int level) {
        if (level >= path.levels.size()) {
            return node;
        }
        List currentLevel = (List) path.levels.get(level);
        Object target = node.getValue();
        // Each level after the first starts at a container, so anything else ends the replay with
        // a log entry and null.
        ArrayList children = collectChildren(target, true, true, true);
        if (children == null) {
            String logTag = this.logTag;
            AdLog.logErrorUnfiltered(logTag, StringFog.decrypt("", "") + target.getClass());
            return null;
        }
        for (Object child : children) {
            try {
                FieldPathNode parentNode = null;
                if (target != null) {
                    if (target instanceof Collection) {
                        parentNode = new FieldPathNode((Collection) target, child, node);
                    } else if (target instanceof Map) {
                        parentNode = new FieldPathNode((Map) target, child, node);
                    } else if (target.getClass().isArray()) {
                        parentNode = new FieldPathNode(children, child, node);
                    }
                }
                Object currentObj = child;
                for (Field field : (List<Field>) currentLevel) {
                    // Reading a cached field from a child of another class throws, so that child
                    // is skipped and the next child is tried.
                    Object nextObj = WeakReference.class.isAssignableFrom(field.getType()) ? ((WeakReference) field.get(currentObj)).get() : field.get(currentObj);
                    parentNode = new FieldPathNode(field, currentObj, parentNode);
                    currentObj = nextObj;
                }
                if (parentNode != null) {
                    // The first child whose fields all read without error decides the outcome; its
                    // recursive result is returned even when it is null.
                    return searchCachedPath(parentNode, path, level + 1);
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * Checks one node's value: it is returned when the filter accepts it; otherwise the search
     * goes on through a weak reference's referent, through an object of a scanned type, or through
     * a container's children.
     */
    public final ReferencePath traverse(FieldPathNode node, AdStateHolder adStateHolder, int depth) {
        ReferencePath traverseResult;
        Object obj = node.getValue();
        HashSet hashSet = adStateHolder.listeners;
        HashSet hashSet2 = adStateHolder.pendingIds;
        FilterHolder filterHolder = adStateHolder.owner;
        // Visited objects and objects already reported are never tested again.
        if (hashSet.contains(obj) || hashSet2.contains(obj)) {
            return null;
        }
        SearchLimits searchLimits = filterHolder.cache;
        SearchLimits levelConfig = filterHolder.cache;
        // Shallower values are never offered to the filter, though the search still descends
        // through them.
        if (depth >= searchLimits.minFilterDepth) {
            Filter filter = filterHolder.filter;
            boolean filterAccepted = false;
            try {
                filterAccepted = filter.accept(node);
            } catch (Exception unused) {
            }
            if (filterAccepted) {
                // In ready mode each match is recorded and its object added to the reported set,
                // so the same object is not reported twice by another route.
                if (adStateHolder.ready) {
                    adStateHolder.failedIds.add(node);
                    hashSet2.add(obj);
                }
                return node;
            }
        }
        // A referent is scanned only when it is non-null, the depth is at least minWeakRefDepth
        // and its class matches a scan type; otherwise the WeakReference itself is checked below.
        if (obj instanceof WeakReference) {
            WeakReference weakRef = (WeakReference) obj;
            if (weakRef.get() != null && depth >= levelConfig.minWeakRefDepth) {
                Object weakObj = weakRef.get();
                List filteredClasses = levelConfig.scanTypes;
                if (weakObj != null ? ReflectionHelper.matchesAny(weakObj.getClass(), filteredClasses) : false) {
                    return scanObject(weakRef.get(), adStateHolder, depth + 1, node);
                }
            }
        }
        List filteredClasses2 = levelConfig.scanTypes;
        // Only objects whose class matches a scan type have their fields walked, and doing so
        // costs one level of depth.
        if (obj != null ? ReflectionHelper.matchesAny(obj.getClass(), filteredClasses2) : false) {
            traverseResult = scanObject(obj, adStateHolder, depth + 1, node);
        } else {
            // When markContainers is set, the container or other unmatched value is added to the
            // visited set, so it is expanded at most once.
            if (levelConfig.markContainers && obj != null) {
                hashSet.add(obj);
            }
            // Each container kind is expanded only from its own minimum depth, and its children
            // are traversed at the same depth, so containers do not count toward maxDepth.
            boolean includeCollections = depth >= levelConfig.minCollectionDepth;
            boolean includeMaps = depth >= levelConfig.minMapDepth;
            ArrayList<Object> children = collectChildren(obj, includeCollections, includeMaps, depth >= levelConfig.minArrayDepth);
            CachedPath cachedPath = adStateHolder.helper;
            traverseResult = null;
            if (children != null) {
                for (Object child : children) {
                    FieldPathNode parentNode = null;
                    if (obj != null) {
                        if (obj instanceof Collection) {
                            parentNode = new FieldPathNode((Collection) obj, child, node);
                        } else if (obj instanceof Map) {
                            parentNode = new FieldPathNode((Map) obj, child, node);
                        } else if (obj.getClass().isArray()) {
                            parentNode = new FieldPathNode(children, child, node);
                        }
                    }
                    // Every container step opens a new empty level in the path, which later field
                    // steps fill; this matches the level-per-container layout that
                    // searchCachedPath replays.
                    int newIndex = cachedPath.index + 1;
                    cachedPath.index = newIndex;
                    cachedPath.levels.add(newIndex, new ArrayList());
                    traverseResult = traverse(parentNode, adStateHolder, depth);
                    if (traverseResult != null && !adStateHolder.ready) {
                        return traverseResult;
                    }
                    // The level is removed again when the child gave no result to return, keeping
                    // only the levels of the chain that was found.
                    cachedPath.levels.remove(cachedPath.index);
                    cachedPath.index--;
                }
            }
        }
        return traverseResult;
    }

    /**
     * Logs the root, the timing text and, when a chain was found, the value at its end, at debug
     * level and without filtering.
     */
    public final void logResult(ReferencePath node, Object obj, String str) {
        String logTag = this.logTag;
        String message;
        if (node != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(obj);
            LogFormatter.append("16A=\n", "7YCS180j1m4=\n", str, sb);
            sb.append(StringFog.decrypt("", ""));
            sb.append(((FieldPathNode) node).getValue());
            message = sb.toString();
        } else {
            message = obj + StringFog.decrypt("", "") + str;
        }
        AdLog.logDebugUnfiltered(logTag, message);
    }

}
