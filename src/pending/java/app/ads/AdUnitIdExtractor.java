/*
 * Answers a ResponseInvoker call with the ad unit id of the AdInfo given as the first list
 * element.
 */
package app.ads;

import com.yandex.mobile.ads.common.AdInfo;

import java.util.ArrayList;

public final class AdUnitIdExtractor implements ResponseInvoker {
    public final AppComponent component;

    public AdUnitIdExtractor(AppComponent yandexAdapter) {
        this.component = yandexAdapter;
    }

    @Override // app.ads.ResponseInvoker
    public final Object invoke(ArrayList arrayList, AdInvocationContext callback) {
        ArrayList<Object> arrayList2 = arrayList;
        AdInfo adInfo = (AdInfo) arrayList2.get(0);
        AppComponent yandexAdapter = this.component;
        // Throws NullPointerException if no component was supplied, before the id is read.
        yandexAdapter.getClass();
        return adInfo.getAdUnitId();
    }
}
