/*
 * Singleton holding one shared Context, null until something assigns it.
 */
package ad.session;

import android.content.Context;

public final class ContextHolder {
    public static final ContextHolder INSTANCE = new ContextHolder();
    public Context context;
}
