/*
 * Implements ResponseInvoker by reading an adcom Ad at index 0 of the argument list and returning
 * one of its bundles.
 */
package app.ads;

import com.explorestack.protobuf.adcom.Ad;

import java.util.ArrayList;

public final class  AdBundleGetter implements ResponseInvoker {
    public final AdcomAdHolder owner;

    public AdBundleGetter(AdcomAdHolder owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList arrayList, AdInvocationContext callback) {
        Ad ad = (Ad) arrayList.get(0);
        // Index 1 must hold a non-null Integer, which is unboxed and passed as the bundle index.
        int intValue = ((Integer) arrayList.get(1)).intValue();
        this.owner.getClass();
        return ad.getBundle(intValue);
    }
}
