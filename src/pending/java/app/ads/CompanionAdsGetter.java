package app.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.models.vast.Creative;

public final class  CompanionAdsGetter implements Handler2 {
    public final AdDataHost owner;

    public CompanionAdsGetter(AdDataHost owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList arrayList, Callback callback) {
        Creative creative = (Creative) arrayList.get(0);
        this.owner.getClass();
        return creative.getCompanionAds();
    }
}
