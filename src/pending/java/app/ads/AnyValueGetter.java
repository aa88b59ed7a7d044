/*
 * Returns the raw value bytes of a protobuf Any passed as the first argument; the holder and
 * callback are not consulted.
 */
package app.ads;

import com.explorestack.protobuf.Any;

import java.util.ArrayList;

public final class AnyValueGetter implements ResponseInvoker {
    public AnyValueGetter(AdcomAdHolder holder) {
        this.holder = holder;
    }
    public final AdcomAdHolder holder;
    @Override
    public final Object invoke(ArrayList args, AdInvocationContext callback) {
        // The cast throws ClassCastException when the first argument is not an Any.
        Any any = (Any) args.get(0);
        this.holder.getClass();
        return any.getValue();
    }
}
