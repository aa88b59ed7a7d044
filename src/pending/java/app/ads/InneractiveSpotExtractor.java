/*
 * Given a list whose first element is an Inneractive ad view unit controller, returns the ad spot
 * that controller belongs to; the stored host is not consulted.
 */
package app.ads;

import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController;

import java.util.ArrayList;

public final class InneractiveSpotExtractor implements ResponseInvoker {
	
	public final FullscreenHost adapter;

	
	@Override
	public final Object invoke(ArrayList arrayList, AdInvocationContext callback) {
		// Only index 0 is read; an empty list throws IndexOutOfBoundsException and a wrong type
		// throws ClassCastException.
		InneractiveAdViewUnitController inneractiveAdViewUnitController = (InneractiveAdViewUnitController) arrayList.get(0);
		return inneractiveAdViewUnitController.getAdSpot();
	}

	
	public InneractiveSpotExtractor(FullscreenHost baseFullscreenFyberAdapterInterstitialCallbackHandler) {
		this.adapter = baseFullscreenFyberAdapterInterstitialCallbackHandler;
	}
}
