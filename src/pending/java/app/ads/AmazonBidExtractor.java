/*
 * Takes a list whose first element is an Amazon bid response and returns that response's list of
 * ads.
 */
package app.ads;

import com.amazon.device.ads.DTBAdResponse;

import java.util.ArrayList;

public final class AmazonBidExtractor implements ResponseInvoker {
	
	public final AdManager manager;

	@Override
	public final Object invoke(ArrayList arrayList, AdInvocationContext callback) {
		// A direct cast: an empty list or a non-response first element throws before any ads are
		// read.
		DTBAdResponse response = (DTBAdResponse)arrayList.get(0);
		return response.getDTBAds();
	}

	public AmazonBidExtractor(AdManager manager) {
		this.manager = manager;
	}
}
