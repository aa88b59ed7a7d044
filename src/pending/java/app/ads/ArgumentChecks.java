package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

public abstract class ArgumentChecks {
    public static boolean isInstanceOrNull(List<?> list, int i, Class<?> cls) {
        Object obj = list.get(i);
        return obj == null || cls.isAssignableFrom(obj.getClass());
    }

    public static Object castOrThrow(List<?> list, int i, Class<?> cls) {
        Object obj = list.get(i);
        if (obj == null || cls.isAssignableFrom(obj.getClass())) {
            return obj;
        }
        throw new ClassCastException(StringFog.decrypt("", "")
                + obj.getClass().getName() + StringFog.decrypt("", "") + cls.getName());
    }

    public static List getListOrEmpty(int i, List list) {
        ArrayList arrayList = new ArrayList();
        return (list.size() <= i || !isInstanceOrNull(list, i, List.class)) ? arrayList : (List) castOrThrow(list, i, List.class);
    }
}
