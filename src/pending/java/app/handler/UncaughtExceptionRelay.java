/*
 * Coroutine exception handler that relays a failure to a handler it gets from Thread through
 * reflection. The reflective Method is cached in a volatile field whose first value, the handler
 * itself, means no lookup has happened yet. After the first lookup the field holds either the
 * Method or null. Any throwable raised along the way is rethrown unchecked instead of being
 * swallowed.
 */
package app.handler;

import app.support.util.DetectedFormat;
import app.support.util.SelectionContext;
import coroutine.AbstractExceptionHandler;
import kotlin.coroutines.CoroutineContext;

import android.os.Build;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class UncaughtExceptionRelay extends AbstractExceptionHandler implements DetectedFormat {
    /**
     * Holds this object while the lookup is pending, then the resolved Method, or null when the
     * getter is missing or is not public static.
     */
    private volatile Object preHandler;

    public UncaughtExceptionRelay() {
        super(SelectionContext.KEY);
        this.preHandler = this;
    }

    // On API 26-27 the exception is passed to the thread's pre-handler, looked up once by reflection.
    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable exception) {
        Object handlerObject;
        Method declaredMethod;
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = null;
        try {
            // For example, SDK 27 passes both tests and continues, while SDK 25 or 28 returns at
            // once without touching the cache.
            if (Build.VERSION.SDK_INT < 26 || 28 <= Build.VERSION.SDK_INT) {
                return;
            }
            Object preHandler = this.preHandler;
            if (preHandler != this) {
                declaredMethod = (Method) preHandler;
            } else {
                try {
                    declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[0]);
                } catch (Throwable unused) {
                    declaredMethod = null;
                }
                // The method is invoked with a null receiver below, so only a public static method
                // can be accepted here.
                if (declaredMethod != null && (!Modifier.isPublic(declaredMethod.getModifiers()) || !Modifier.isStatic(declaredMethod.getModifiers()))) {
                    declaredMethod = null;
                }
                this.preHandler = declaredMethod;
            }
            if (declaredMethod != null) {
                handlerObject = declaredMethod.invoke(null, new Object[0]);
            } else {
                handlerObject = null;
            }
            if (handlerObject instanceof Thread.UncaughtExceptionHandler) {
                uncaughtExceptionHandler = (Thread.UncaughtExceptionHandler) handlerObject;
            }
            if (uncaughtExceptionHandler != null) {
                uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), exception);
            }
        } catch (Throwable thrown) {
            // Any failure, including one thrown by the relayed handler itself, leaves through
            // rethrow as the same throwable object.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
