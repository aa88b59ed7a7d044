package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.moloco.sdk.publisher.Moloco;

public final class MolocoAdapter extends AdapterBase {
	@Override
	public final Class getAdClass() {
		return Moloco.class;
	}

	@Override
	public final AdapterBase2 createAdapter() {
		return new MolocoAdapter2(StringFog.decrypt("", ""));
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
