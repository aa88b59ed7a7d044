package app.ads;

public final class DoubleValue extends BaseWrapper {
    public DoubleValue(Double value) {
        super(value);
    }
}
