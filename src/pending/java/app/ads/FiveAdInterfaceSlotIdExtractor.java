package app.ads;

import com.five_corp.ad.FiveAdInterface;

import java.util.ArrayList;

/** Extracts {@code FiveAdInterface.getSlotId()} from arg 0. */
public final class FiveAdInterfaceSlotIdExtractor implements ResponseInvoker {
    public final FiveAdClassResolver adapter;

    public FiveAdInterfaceSlotIdExtractor(FiveAdClassResolver adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(ArrayList params, AdInvocationContext ctx) {
        FiveAdInterface ai = (FiveAdInterface) params.get(0);
        adapter.getClass();
        return ai.getSlotId();
    }
}
