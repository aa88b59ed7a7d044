/*
 * Answers a ResponseInvoker call with the content of the RichMediaAdObject given as the first list
 * element.
 */
package app.ads;

import com.smaato.sdk.richmedia.ad.RichMediaAdObject;

import java.util.ArrayList;

public final class ContentExtractor implements ResponseInvoker {
    public final AdSource source;

    public ContentExtractor(AdSource smaatoAdapter) {
        this.source = smaatoAdapter;
    }

    @Override // app.ads.ResponseInvoker
    public final Object invoke(ArrayList arrayList, AdInvocationContext callback) {
        ArrayList<Object> arrayList2 = arrayList;
        // An empty list throws IndexOutOfBoundsException, and any other first-element type throws
        // ClassCastException.
        RichMediaAdObject adObject = (RichMediaAdObject) arrayList2.get(0);
        AdSource smaatoAdapter = this.source;
        smaatoAdapter.getClass();
        return adObject.getContent();
    }
}
