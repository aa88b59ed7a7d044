package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import net.pubnative.lite.sdk.HyBid;

public final class HyBidAdapter extends AdapterBase {

	@Override
	public final Class getAdClass() {
		return HyBid.class;
	}

	@Override
	public final AdapterBase2 createAdapter() {
		return new AdDataHost(StringFog.decrypt("", ""));
	}

	@Override
	public final String getAdapterName() {
		return StringFog.decrypt("", "");
	}

	@Override
	public final String getVersion() {
		return StringFog.decrypt("", "");
	}
}
