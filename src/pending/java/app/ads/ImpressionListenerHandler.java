package app.ads;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;

import java.util.ArrayList;

public final class ImpressionListenerHandler implements ResponseInvoker {
    public final LevelPlayHost listener;

    public ImpressionListenerHandler(final LevelPlayHost listener) {
        this.listener = listener;
    }

    @Override
    public final Object invoke(
            final ArrayList argVals,
            final AdInvocationContext caller
    ) {
        final ImpressionDataListener apiArg = (ImpressionDataListener) argVals.get(0);
        //noinspection ConstantValue
        listener.getClass();
        IronSource.addImpressionDataListener(apiArg);
        return null;
    }
}
