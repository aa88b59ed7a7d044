package app.ads;

import com.yandex.mobile.ads.rewarded.RewardedAd;

import java.util.ArrayList;

public final class RewardedAdInfoReader implements Handler2 {
    public final AppComponent reader;

    public RewardedAdInfoReader(AppComponent reader) {
        this.reader = reader;
    }

    @Override
    public final Object invoke(ArrayList<Object> callArgs, Callback callback) {
        final RewardedAd ad = (RewardedAd) callArgs.get(0);
        reader.getClass();
        return ad.getInfo();
    }
}
