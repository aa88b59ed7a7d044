package app.ads;

import com.fyber.fairbid.mediation.config.MediationConfig;

import java.util.ArrayList;

public final class MediationAdapterConfigsFunction implements ResponseInvoker {
    public final ImpressionSource configSource;

    public MediationAdapterConfigsFunction(ImpressionSource configSource) {
        this.configSource = configSource;
    }

    @Override
    public final Object invoke(ArrayList params, AdInvocationContext context) {
        MediationConfig config = (MediationConfig) params.get(0);
        this.configSource.getClass();
        return config.getAdapterConfigurations();
    }
}
