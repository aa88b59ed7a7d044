package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class ChainableCall {
	
	public abstract ObjectValue resolve(Scope scope, Environment2 interpreter);

	
	public final ObjectValue invoke(Scope scope, Environment2 interpreter) {
		ObjectValue value = resolve(scope, interpreter);
		return value != null && (value.value instanceof ChainableCall) ?
				((ChainableCall) value.value).invoke(scope, interpreter) :
				value;
	}

	
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		return obj != null && getClass() == obj.getClass();
	}

	
	@Override
	public int hashCode() {
		return getClass().hashCode();
	}

	
	public static String joinArgs(Object[] objArr) {
		StringBuilder s = new StringBuilder();
		boolean first = true;
		for (Object obj : objArr) {
			if (!first) {
				s.append(StringFog.decrypt("", ""));
			}
			if (obj instanceof String) {
				s.append(StringFog.decrypt("", ""));
				s.append(obj);
				s.append(StringFog.decrypt("", ""));
			} else {
				s.append(obj);
			}
			first = false;
		}
		return s.toString();
	}
}
