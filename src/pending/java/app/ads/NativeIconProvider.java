/*
 * Answers a ResponseInvoker call with the icon view of the NativeAppInstallAdView taken from the
 * first list element.
 */
package app.ads;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import java.util.ArrayList;

public final class NativeIconProvider implements ResponseInvoker {
    public final AbstractVersionedAdapter adapter;

    public NativeIconProvider(AbstractVersionedAdapter abstractVersionedAdapter) {
        this.adapter = abstractVersionedAdapter;
    }

    @Override // app.ads.ResponseInvoker
    public final Object invoke(ArrayList arrayList, AdInvocationContext callback) {
        ArrayList<Object> arrayList2 = arrayList;
        AbstractVersionedAdapter abstractVersionedAdapter = this.adapter;
        // Throws NullPointerException if the adapter is null, so a missing adapter fails before
        // the list is read.
        abstractVersionedAdapter.getClass();
        return ((NativeAppInstallAdView) ArgUtils.castOrThrow(arrayList2, 0, NativeAppInstallAdView.class)).getIconView();
    }
}
