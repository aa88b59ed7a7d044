package app.ads;

import com.smaato.sdk.ng.models.Ad;

import java.util.ArrayList;

public final class AdAssetHtmlFunction implements ResponseInvoker {
    public final AdSource adSource;

    public AdAssetHtmlFunction(AdSource adSource) {
        this.adSource = adSource;
    }

    @Override
    public final Object invoke(ArrayList params, AdInvocationContext context) {
        Ad ad = (Ad) params.get(0);
        String assetName = (String) params.get(1);
        adSource.getClass();
        return ad.getAssetHtml(assetName);
    }
}
