/*
 * Implements ResponseInvoker by returning the unit id of the MBridgeIds passed at argument 0.
 */
package app.ads;

import com.mbridge.msdk.out.MBridgeIds;

import java.util.ArrayList;

public final class  UnitIdGetter implements ResponseInvoker {
    public final ArticleOwner owner;

    public UnitIdGetter(ArticleOwner owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList arrayList, AdInvocationContext callback) {
        MBridgeIds ids = (MBridgeIds) arrayList.get(0);
        // Owner is only null-checked here and does not affect the returned id.
        this.owner.getClass();
        return ids.getUnitId();
    }
}
