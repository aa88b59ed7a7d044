package app.ads;

import com.chartboost.sdk.InPlay.CBInPlay;

import java.util.ArrayList;

public final class InPlayLocationFunction implements ResponseInvoker {
    public final ChartboostBridge playSource;

    public InPlayLocationFunction(ChartboostBridge playSource) {
        this.playSource = playSource;
    }

    @Override
    public final Object invoke(ArrayList params, AdInvocationContext invocationContext) {
        CBInPlay inPlay = (CBInPlay) params.get(0);
        playSource.getClass();
        return inPlay.getLocation();
    }
}
