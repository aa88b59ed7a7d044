package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.ironsource.adqualitysdk.sdk.i.ufee7;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

public final class ClassHelper extends ArgUtils {
    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public static Object construct(Environment2 runtime, ArrayList args) {
        Class target = (Class) ArgUtils.castOrThrow(args, 0, Class.class);
        List params = new ArrayList();
        int nargs = args.size();
        if (nargs > 1) {
            params = (List) ArgUtils.castOrThrow(args, 1, List.class);
        }
        List paramTypes = null;
        nargs = args.size();
        if (nargs > 2) {
            paramTypes = (List) ArgUtils.castOrThrow(args, 2, List.class);
        }
        try {
            if (paramTypes != null) {
                int typeCount = paramTypes.size();
                Class[] array = new Class[typeCount];
                paramTypes.toArray(array);
                String tag = ReflectionHelper.TAG;
                Constructor ctor = target.getConstructor(array);
                return ctor.newInstance(params.toArray());
            } else {
                String tag = ReflectionHelper.TAG;
                // Pick the first public constructor whose parameters accept the given arguments.
                Constructor[] ctors = target.getConstructors();
                Constructor chosen = null;
                int size = ctors.length;
                for (int i = 0; i < size; i++) {
                    Constructor ctor = ctors[i];
                    Class[] types = ctor.getParameterTypes();
                    int count = types.length;
                    int providedCount = params.size();
                    if (count != providedCount) {
                        continue;
                    }
                    if (ReflectionHelper.matches(types, params)) {
                        chosen = ctor;
                        break;
                    }
                }
                return chosen.newInstance(params.toArray());
            }
        } catch (Exception e) {
            String prefix = StringFog.decrypt("", "");
            StringBuilder sb = new StringBuilder();
            sb.append(prefix);
            sb.append(target.getName());
            String info = StringFog.decrypt("", "");
            sb.append(info);
            sb.append(params);
            if (paramTypes != null) {
                sb.append(StringFog.decrypt("", ""));
                sb.append(paramTypes);
            }
            info = sb.toString();
            throw new ufee7(runtime, runtime.context, info, e);
        }
    }
}
