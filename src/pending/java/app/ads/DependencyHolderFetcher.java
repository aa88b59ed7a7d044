package app.ads;

import com.hyprmx.android.sdk.core.DependencyHolder;

import java.util.ArrayList;

public final class DependencyHolderFetcher implements ResponseInvoker {
    public final DependencyProvider source;

    public DependencyHolderFetcher(DependencyProvider dependencyProvider) {
        this.source=dependencyProvider;
    }

    @Override
    public final Object invoke(ArrayList params, AdInvocationContext ctx) {
        source.getClass();
        return DependencyHolder.INSTANCE;
    }
}
