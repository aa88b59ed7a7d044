package app.ads;

import com.five_corp.ad.FiveAdInterface;

import java.util.ArrayList;

public final class FiveAdCreativeTypeFunction implements ResponseInvoker {
    public final FiveAdClassResolver creativeSource;

    public FiveAdCreativeTypeFunction(FiveAdClassResolver creativeSource) {
        this.creativeSource = creativeSource;
    }

    @Override
    public final Object invoke(ArrayList params, AdInvocationContext context) {
        FiveAdInterface fai = (FiveAdInterface) params.get(0);
        creativeSource.getClass();
        return fai.getCreativeType();
    }
}
