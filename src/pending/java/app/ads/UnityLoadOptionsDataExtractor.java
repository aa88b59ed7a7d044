package app.ads;

import com.unity3d.ads.UnityAdsBaseOptions;
import com.unity3d.ads.UnityAdsLoadOptions;

import java.util.ArrayList;

/** Extracts the loadOptions.getData() string from arg 0. */
public final class UnityLoadOptionsDataExtractor implements ResponseInvoker {
    public final UnityAdsBridge adapter;

    public UnityLoadOptionsDataExtractor(UnityAdsBridge adapter) { this.adapter = adapter; }

    @Override
    public final Object invoke(ArrayList params, AdInvocationContext ctx) {
        UnityAdsBaseOptions loadOptions = (UnityAdsLoadOptions) params.get(0);
        adapter.getClass();
        return loadOptions.getData();
    }
}
