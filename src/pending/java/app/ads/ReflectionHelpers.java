package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.Method;
import java.util.ArrayList;

public final class ReflectionHelpers extends ArgumentChecks
{
    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public static ArrayList findMethodList(final ArrayList args) {
        RequestState state = (RequestState) castOrThrow(args, 1, RequestState.class);
        Class<?> reflectType = (args.get(0) instanceof Class) ? (Class<?>) castOrThrow(args, 0, Class.class) : castOrThrow(args, 0, Object.class).getClass();
        return LogFormatter.collectMethods(reflectType, state);
    }

    public static Method findMethod(final ArrayList args) {
        RequestState state = (RequestState) castOrThrow(args, 1, RequestState.class);
        Class<?> reflectType = (args.get(0) instanceof Class) ? (Class<?>) castOrThrow(args, 0, Class.class) : castOrThrow(args, 0, Object.class).getClass();
        ArrayList list = LogFormatter.collectMethods(reflectType, state);
        return list.isEmpty() ? null : (Method) list.get(0);
    }

    public static AdRequestOptionsHandler createRegistry() {
        return new AdRequestOptionsHandler();
    }

}
