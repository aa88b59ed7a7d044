package app.ads;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

public abstract class ReflectiveLoader {
    public static final int flag;

    static {
        flag = 0;
        StringFog.decrypt("", "");
    }

    public static Object loadSdkInstance(Context context) {
        try {
            String className = StringFog.decrypt("", "");
            Class loaderClass = null;
            try {
                loaderClass = Class.forName(className);
            } catch (Throwable e) {
                // class not present; the lookup below gets null
            }
            return ReflectionHelper.findMethod(loaderClass, StringFog.decrypt("", ""), Arrays.asList(new Object[]{context})).invoke(null, context);
        } catch (IllegalAccessException | InvocationTargetException e) {
            return null;
        }
    }
}
