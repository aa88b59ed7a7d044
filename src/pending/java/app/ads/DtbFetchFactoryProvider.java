package app.ads;

import com.amazon.device.ads.DTBFetchFactory;

import java.util.ArrayList;

public final class DtbFetchFactoryProvider implements ResponseInvoker {
    public final AdManager manager;

    public DtbFetchFactoryProvider(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext context) {
        DTBFetchFactory factory = DTBFetchFactory.getInstance();
        return factory;
    }
}
