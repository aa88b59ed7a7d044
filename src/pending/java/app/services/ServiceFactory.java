/*
 * Lazily builds one of several services from a Context, chosen by kind. Kind 0 gives
 * FirebaseAnalytics, 1 and 2 come from UnityAdsModule, 3 reports whether the app was updated since
 * install, and any other kind builds an InterstitialAdLoader. Any exception is rethrown unchanged,
 * checked ones included.
 */
package app.services;

import ads3.InterstitialManager;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.unity3d.services.core.di.UnityAdsModule;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import kotlin.jvm.functions.Function0;

import java.util.List;

import app.recommendation.RecommendationQueue;

public final class ServiceFactory implements Function0
{
    public final int kind;
    public final Context context;
    
    public ServiceFactory(final Context context, final int kind) {
        this.kind = kind;
        this.context = context;
    }
    
    @Override
    public final Object invoke() {
        try {
            final Context context = this.context;
            switch (this.kind) {
                default: {
                    final int defaultValue = InterstitialManager.defaultValue;
                    return new InterstitialAdLoader(context);
                }
                case 3: {
                    final List recommendations = RecommendationQueue.recommendations;
                    // getPackageInfo can throw the checked NameNotFoundException, which the catch
                    // below rethrows without wrapping.
                    final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    // True once an update is installed after the first install; equal times give
                    // false. The result is returned as a boxed Boolean.
                    return packageInfo.firstInstallTime < packageInfo.lastUpdateTime;
                }
                case 2: {
                    return UnityAdsModule.d(context);
                }
                case 1: {
                    return UnityAdsModule.a(context);
                }
                case 0: {
                    return FirebaseAnalytics.getInstance(context);
                }
            }
        }
        catch (Throwable thrown) {
            // sneakyThrow never returns. The throw statement lets invoke end on this path without
            // a return value.
            throw sneakyThrow(thrown);
        }
    }
    
    // rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
