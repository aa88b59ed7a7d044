package app.ads;

public abstract class ValueHolder implements ValueProvider {
	public final Object value;

	public ValueHolder(Object val) {
		this.value = val;
	}

	@Override
	public final Object provide() {
		return this.value;
	}
}
