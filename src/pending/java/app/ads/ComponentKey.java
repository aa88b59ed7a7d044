package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import util.HashUtils;

import java.util.ArrayList;

public final class ComponentKey {
	public final Class type;
	
	public final String name;
	
	public final ArrayList params;

	public ComponentKey(Object obj, String str, ArrayList arrayList) {
		this.type = obj instanceof Class ?
				(Class)obj :
				obj.getClass();
		this.name = str;
		this.params = arrayList;
	}

	@Override // java.lang.Object
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || ComponentKey.class != obj.getClass()) {
			return false;
		}
		ComponentKey componentKey = (ComponentKey) obj;
		if (!this.type.equals(componentKey.type)) {
			return false;
		}
		if (!this.name.equals(componentKey.name)) {
			return false;
		}
		return this.params.equals(componentKey.params);
	}

	@Override // java.lang.Object
	public final int hashCode() {
		int hashCode = this.type.hashCode();
		return this.params.hashCode() + HashUtils.combine(hashCode * 31, 31, this.name);
	}

	@Override // java.lang.Object
	public final String toString() {
		StringBuilder sb = new StringBuilder(StringFog.decrypt("", ""));
		sb.append(StringFog.decrypt("", ""));
		sb.append(this.type);
		sb.append(StringFog.decrypt("", ""));
		sb.append(this.name);
		sb.append('\'');
		sb.append(StringFog.decrypt("", ""));
		sb.append(this.params);
		sb.append('}');
		return sb.toString();
	}
}
