package app.ads;

import com.five_corp.ad.FiveAdInterface;

import java.util.ArrayList;

public final class FiveAdTagGetter implements ResponseInvoker {

    public final FiveAdClassResolver owner;

    public FiveAdTagGetter(FiveAdClassResolver fiveAdAdapter) {
        this.owner = fiveAdAdapter;
    }

    @Override
    public final Object invoke(ArrayList arguments, AdInvocationContext context) {
        FiveAdInterface unit = (FiveAdInterface) arguments.get(0);
        this.owner.getClass();

        String tag = unit.getFiveAdTag();
        return tag;
    }
}
