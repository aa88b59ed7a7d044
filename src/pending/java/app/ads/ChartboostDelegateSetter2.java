/*
 * Installs the first argument as the delegate for Chartboost's static API and returns null, since
 * the call has no result to pass back.
 */
package app.ads;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;

import java.util.ArrayList;

public final class ChartboostDelegateSetter2 implements ResponseInvoker {
	
	public final ChartboostBridge owner;

	public ChartboostDelegateSetter2(ChartboostBridge bridge) {
		this.owner = bridge;
	}

	@Override
	public final Object invoke(ArrayList arrayList, AdInvocationContext callback) {
		// setDelegate is called on the class, so the delegate replaces any earlier one for the
		// whole process, not just this bridge.
		Chartboost.setDelegate((ChartboostDelegate)arrayList.get(0));
		return null;
	}
}
