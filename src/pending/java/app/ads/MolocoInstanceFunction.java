package app.ads;

import com.moloco.sdk.publisher.Moloco;

import java.util.ArrayList;

public final class MolocoInstanceFunction implements ResponseInvoker {
    public final MolocoAdapter2 sdkSource;

    public MolocoInstanceFunction(MolocoAdapter2 sdkSource) {
        this.sdkSource = sdkSource;
    }

    @Override
    public final Object invoke(ArrayList params, AdInvocationContext context) {
        this.sdkSource.getClass();
        return Moloco.INSTANCE;
    }
}
