/*
 * Returns the manager object exposed by the static GDTAdSdk.getGDTAdManger call.
 */
package app.ads;

import com.qq.e.comm.managers.GDTAdSdk;

import java.util.ArrayList;

public final class GdtManagerFunction implements ResponseInvoker {
    public final RewardAdSource owner;

    public GdtManagerFunction(RewardAdSource owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext callback) {
        // No arguments are read, so an empty list is accepted.
        return GDTAdSdk.getGDTAdManger();
    }
}
