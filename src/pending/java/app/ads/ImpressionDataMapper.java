package app.ads;

import com.unity3d.mediation.impression.LevelPlayImpressionData;

import java.util.ArrayList;

public final class ImpressionDataMapper implements ResponseInvoker {
    public final LevelPlayHost owner;

    public ImpressionDataMapper(LevelPlayHost sdkWrapper) {
        this.owner = sdkWrapper;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext context) {
        LevelPlayImpressionData impression = (LevelPlayImpressionData) args.get(0);
        return impression.getAllData();
    }
}
