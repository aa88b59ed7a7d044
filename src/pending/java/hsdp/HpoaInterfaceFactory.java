/*
 * Turns a service IBinder into the HPOA service interface. A null binder gives null. An in-process
 * binder whose local interface already implements the interface is returned as it is. Any other
 * binder is wrapped in a proxy under the same interface descriptor.
 */
package hsdp;

import android.os.IBinder;
import android.os.IInterface;

import vd.ExecutionListener;
import vd.HpoaServiceProxy;
import vd.HpoaServiceStub;

public final class HpoaInterfaceFactory implements BinderConverter {
    @Override
    public final Object convert(IBinder iBinder) {
        // touches the stub class so it is initialized first
        int stubInit = HpoaServiceStub.classInitMarker;
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.play.core.hsdp.protocol.IHpoaService");
        if (localInterface instanceof ExecutionListener) {
            return (ExecutionListener) localInterface;
        }
        return new HpoaServiceProxy(iBinder, "com.google.android.play.core.hsdp.protocol.IHpoaService");
    }
}
