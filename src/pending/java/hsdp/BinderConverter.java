/*
 * Turns a raw binder into a typed service object for its caller.
 */
package hsdp;

import android.os.IBinder;

public interface BinderConverter {
   Object convert(IBinder binder);
}
