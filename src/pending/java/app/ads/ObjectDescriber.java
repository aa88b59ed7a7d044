package app.ads;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ObjectDescriber {
    public final List excludedTypes;
    public final int maxDepth;
    public final HashSet seenStrings = new HashSet();
    public final HashSet visited = new HashSet();
    public int depth = 0;

    public ObjectDescriber(List excludedTypes, int i) {
        this.excludedTypes = excludedTypes;
        this.maxDepth = i;
    }

    public static String escape(String str) {
        return LogFormatter.appendDecoded(new StringBuilder().append(StringFog.decrypt("", "")).append(str.replace(StringFog.decrypt("", ""), StringFog.decrypt("", "")).replace(StringFog.decrypt("", ""), StringFog.decrypt("", "")).replace("\n", StringFog.decrypt("", "")).replace("\r", StringFog.decrypt("", "")).replace("\t", StringFog.decrypt("", ""))), "", "");
    }

    public static boolean isEmptyValue(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof String) {
            return ((String) obj).isEmpty();
        }
        if (obj instanceof Number) {
            return ((Number) obj).doubleValue() == 0.0d;
        }
        if (obj instanceof Boolean) {
            return !((Boolean) obj).booleanValue();
        }
        if (obj instanceof Collection) {
            return ((Collection) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map) obj).isEmpty();
        }
        return obj.getClass().isArray() && Array.getLength(obj) == 0;
    }

    public final String describe(Object obj) {
        if (obj instanceof WeakReference) {
            obj = ((WeakReference) obj).get();
        } else if (obj instanceof AtomicReference) {
            obj = ((AtomicReference) obj).get();
        }
        if (obj == null) {
            return StringFog.decrypt("", "");
        }
        if (obj instanceof String) {
            String str = (String) obj;
            if (str.length() <= 30) {
                return escape(str);
            }
            if (this.seenStrings.contains(str)) {
                return StringFog.decrypt("", "");
            }
            this.seenStrings.add(str);
            return escape(str);
        }
        if ((obj instanceof Number) || (obj instanceof Boolean)) {
            return String.valueOf(obj);
        }
        if (obj instanceof Character) {
            return escape(String.valueOf(obj));
        }
        if (obj instanceof JSONArray) {
            JSONArray jSONArray = (JSONArray) obj;
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < jSONArray.length(); i++) {
                Object objOpt = jSONArray.opt(i);
                if (objOpt != null) {
                    arrayList.add(objOpt);
                }
            }
            return describeCollection(arrayList);
        }
        if (!(obj instanceof JSONObject)) {
            if (obj instanceof Map) {
                return describeMap((Map) obj);
            }
            if (obj instanceof Collection) {
                return describeCollection((Collection) obj);
            }
            if (obj.getClass().isArray()) {
                Object obj3 = obj;
                ArrayList arrayList2 = new ArrayList();
                for (int i2 = 0; i2 < Array.getLength(obj3); i2++) {
                    arrayList2.add(Array.get(obj3, i2));
                }
                return describeCollection(arrayList2);
            }
            if (obj instanceof Bundle) {
                Bundle bundle = (Bundle) obj;
                HashMap map = new HashMap();
                for (String str2 : bundle.keySet()) {
                    map.put(str2, bundle.get(str2));
                }
                return LogFormatter.appendDecoded(new StringBuilder().append(StringFog.decrypt("", "")).append(describeMap(map)), "", "");
            }
            if (obj instanceof SharedPreferences) {
                return LogFormatter.appendDecoded(new StringBuilder().append(StringFog.decrypt("", "")).append(describeMap(((SharedPreferences) obj).getAll())), "", "");
            }
            if (ReflectionHelper.isAllowedType(obj.getClass(), this.excludedTypes)) {
                if (this.depth <= this.maxDepth && !this.visited.contains(obj)) {
                    this.visited.add(obj);
                    this.depth++;
                    StringBuilder sb = new StringBuilder(StringFog.decrypt("", ""));
                    sb.append(escape(obj.getClass().getSimpleName()));
                    String string = null;
                    try {
                        String text = obj.toString();
                        if (!TextUtils.isEmpty(text)) {
                            String hexString = Integer.toHexString(obj.hashCode());
                            if (!text.equals(obj.getClass().getName() + StringFog.decrypt("", "") + hexString) && !text.equals(obj.getClass().getSimpleName() + StringFog.decrypt("", "") + hexString)) {
                                string = text;
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                    if (!TextUtils.isEmpty(string)) {
                        sb.append(StringFog.decrypt("", ""));
                        if (string.length() <= 30) {
                            sb.append(escape(string));
                        } else if (this.seenStrings.contains(string)) {
                            sb.append(StringFog.decrypt("", ""));
                        } else {
                            this.seenStrings.add(string);
                            sb.append(escape(string));
                        }
                    }
                    try {
                        Class<?> cls = obj.getClass();
                        ArrayList arrayList3 = new ArrayList();
                        while (cls != null && ReflectionHelper.isAllowedType(cls, this.excludedTypes)) {
                            arrayList3.addAll(Arrays.asList(cls.getDeclaredFields()));
                            cls = cls.getSuperclass();
                        }
                        for (Field field : (Field[]) arrayList3.toArray(new Field[0])) {
                            // static constants of primitive or String type are skipped
                            if (Modifier.isStatic(field.getModifiers())) {
                                Class<?> type = field.getType();
                                if (type.isPrimitive() || type == String.class) {
                                    continue;
                                }
                            }
                            field.setAccessible(true);
                            Object obj4 = field.get(obj);
                            if (obj4 instanceof WeakReference) {
                                obj4 = ((WeakReference) obj4).get();
                            } else if (obj4 instanceof AtomicReference) {
                                obj4 = ((AtomicReference) obj4).get();
                            }
                            if (!isEmptyValue(obj4)) {
                                sb.append(StringFog.decrypt("", ""));
                                sb.append(field.getName());
                                sb.append(StringFog.decrypt("", ""));
                                sb.append(describe(obj4));
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                    this.depth--;
                    sb.append(StringFog.decrypt("", ""));
                    return sb.toString();
                }
                return escape(obj.getClass().getSimpleName() + StringFog.decrypt("", "") + Integer.toHexString(obj.hashCode()));
            }
            return escape(obj.getClass().getSimpleName() + StringFog.decrypt("", "") + Integer.toHexString(obj.hashCode()));
        }
        JSONObject jSONObject = (JSONObject) obj;
        LinkedHashMap map2 = new LinkedHashMap();
        Iterator<String> itKeys = jSONObject.keys();
        while (itKeys.hasNext()) {
            String next = itKeys.next();
            map2.put(next, jSONObject.optString(next, null));
        }
        return describeMap(map2);
    }

    public final String describeCollection(Collection collection) {
        boolean z = true;
        StringBuilder sb = new StringBuilder(StringFog.decrypt("", ""));
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (!isEmptyValue(next)) {
                if (!z) {
                    sb.append(StringFog.decrypt("", ""));
                }
                sb.append(describe(next));
                z = false;
            }
        }
        sb.append(StringFog.decrypt("", ""));
        return sb.toString();
    }

    public final String describeMap(Map map) {
        boolean z = true;
        StringBuilder sb = new StringBuilder(StringFog.decrypt("", ""));
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (!isEmptyValue(entry.getValue())) {
                if (!z) {
                    sb.append(StringFog.decrypt("", ""));
                }
                z = false;
                sb.append(escape(String.valueOf(entry.getKey())));
                sb.append(StringFog.decrypt("", ""));
                sb.append(describe(entry.getValue()));
            }
        }
        sb.append(StringFog.decrypt("", ""));
        return sb.toString();
    }
}
