package app.ads;

import java.util.HashMap;

public final class ThreadLocalHashMap extends ThreadLocal {
    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        return new HashMap();
    }
}
