package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;

public final class ProxyHandler implements InvocationHandler {

    public static final String identityMethod;

    public final Object target;

    public final ProxyCallHandler interceptor;

    static {
        identityMethod = StringFog.decrypt( "", "");
    }

    public ProxyHandler(Object target, ProxyCallHandler interceptor) {
        this.target = target;
        this.interceptor = interceptor;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
        String name = method.getName();
        Object target = this.target;
        // The identity method hands out the wrapped target instead of being forwarded
        if (name.equals(identityMethod)) {
            try {
                String methodName = method.getName();
                if (methodName.equals(identityMethod)) {
                    return target;
                }
                return null;
            } catch (Throwable e) {
                LogFormatter.reportError(StringFog.decrypt("", ""), StringFog.decrypt("", "") + method.getName(), e, true);
                return null;
            }
        }
        try {
            this.interceptor.invoke(proxy, method, args);
        } catch (Throwable e) {
            LogFormatter.reportError(StringFog.decrypt("", ""), (new StringBuilder()).append(StringFog.decrypt("", "")).append(target != null ? target.toString() : StringFog.decrypt("", "")).append(StringFog.decrypt("", "")).append(method.getName()).toString(), e, true);
        }

        if (target != null) {
            return method.invoke(target, args);
        }
        if (Object.class.equals(method.getDeclaringClass())) {
            if (args != null) {
                try {
                    // Unwrap proxy arguments to their handlers
                    ArrayList unwrapped = new ArrayList<>();
                    int length = args.length;
                    for (int i = 0; i < length; i++) {
                        Object arg = args[i];
                        if (Proxy.isProxyClass(arg.getClass())) {
                            unwrapped.add(Proxy.getInvocationHandler(arg));
                        } else {
                            unwrapped.add(arg);
                        }
                    }
                    args = unwrapped.toArray();
                } catch (Throwable e) {
                    LogFormatter.reportError(StringFog.decrypt("", ""), StringFog.decrypt( "", ""), e, true);
                }
            }

            return method.invoke(this, args);
        }
        return null;
    }
}
