/*
 * apply ignores its argument and returns value; call returns value for kind 0, and for other kinds
 * works on it as an f9.c_2 and returns null.
 */
package app.viewability;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class ValueCallable implements Callable, b00.c_2 {
    public final int kind;
    public final Object value;

    public ValueCallable(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object apply(Object ignored) {
        return value;
    }

    @Override
    public final Object call() throws IOException {
        switch (kind) {
            case 0 -> {
                return value;
            }
        }
        f9.c_2 cache = (f9.c_2) value;
        // While holding the lock on the value, l0 runs only when k is set, and W plus the reset of
        // m to 0 run only when u() is then true.
        synchronized (cache) {
            if (((f9.c_2) value).k != null) {
                ((f9.c_2) value).l0();
                if (((f9.c_2) value).u()) {
                    ((f9.c_2) value).W();
                    ((f9.c_2) value).m = 0;
                }
            }
        }
        return null;
    }
}
