/*
 * Reads the first argument of an invocation as an AdMob native app-install ad view and returns
 * that view's star rating view; the adapter passed in is only stored.
 */
package app.ads;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import java.util.ArrayList;

public final class AdmobStarRatingExtractor implements ResponseInvoker {
	
	public final AbstractVersionedAdapter adapter;

	
	@Override
	public final Object invoke(ArrayList arrayList, AdInvocationContext callback) {
		// The argument is fetched through ArgumentUtils with index 0 and the expected class, then
		// cast, so a list holding a different type fails here or in that helper.
		NativeAppInstallAdView nativeAppInstallAdView = (NativeAppInstallAdView) ArgumentUtils.getArgument(arrayList, 0, NativeAppInstallAdView.class);
		return nativeAppInstallAdView.getStarRatingView();
	}

	
	public AdmobStarRatingExtractor(AbstractVersionedAdapter adapter) {
		this.adapter = adapter;
	}
}
