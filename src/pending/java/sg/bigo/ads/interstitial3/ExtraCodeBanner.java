/*
 * Ad activity that copies an integer code into the built ad info's extraValue. The onSetup method
 * does nothing, and the one-argument constructor leaves the code at 0.
 */
package sg.bigo.ads.interstitial3;

import android.app.Activity;

import sg.bigo.ads.ad.AdInfo2;
import sg.bigo.ads.ad.BaseAdActivity;

public final class ExtraCodeBanner extends BaseAdActivity {

    public int extraCode;

    public ExtraCodeBanner(Activity activity) {
        super(activity);
    }

    public ExtraCodeBanner(Activity activity, int extraCode) {
        super(activity);
        this.extraCode = extraCode;
    }

    @Override
    public final void onSetup() {
    }

    @Override
    public final AdInfo2 buildAdInfo() {
        final AdInfo2 adInfo = super.buildAdInfo();
        adInfo.extraValue = this.extraCode;
        return adInfo;
    }
}
