package app.ads;

import com.unity3d.mediation.LevelPlay;
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;

import java.util.ArrayList;

public final class RemoveImpressionListenerFunction implements ResponseInvoker {
    public final LevelPlayHost helper;

    public RemoveImpressionListenerFunction(LevelPlayHost levelPlayHost) {
        this.helper = levelPlayHost;
    }

    @Override // app.ads.ResponseInvoker
    public final Object invoke(ArrayList arrayList, AdInvocationContext adInvocationContext) {
        LevelPlay.removeImpressionDataListener((LevelPlayImpressionDataListener) arrayList.get(0));
        return null;
    }
}
