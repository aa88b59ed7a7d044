/*
 * Sets the first argument as the Unity Ads listener through the SDK's static setter and returns
 * null.
 */
package app.ads;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;

public final class UnityListenerSetter implements ResponseInvoker {
	
	public final UnityAdsBridge owner;

	@Override
	public final Object invoke(ArrayList arrayList, AdInvocationContext callback) {
		// Being static, this one listener receives Unity Ads events process-wide until it is
		// replaced.
		UnityAds.setListener((IUnityAdsListener)arrayList.get(0));
		return null;
	}

	public UnityListenerSetter(UnityAdsBridge bridge) {
		this.owner = bridge;
	}
}
