package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ModuloExpression extends BinaryExpression {
	public ModuloExpression(ChainableCall a, ChainableCall b) {
		super(a, b);
	}

	@Override
	public final String getSymbol() {
		return StringFog.decrypt("", "");
	}

	@Override
	public final Number apply(Number a, Number b) {
		if (!(a instanceof Double) && !(b instanceof Double)) {
			if (!(a instanceof Long) && !(b instanceof Long)) {
				return Integer.valueOf(a.intValue() % b.intValue());
			}
			return Long.valueOf(a.longValue() % b.longValue());
		}
		return Double.valueOf(a.doubleValue() % b.doubleValue());
	}
}
