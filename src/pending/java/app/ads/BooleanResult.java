package app.ads;

public final class BooleanResult extends BaseWrapper {

    public BooleanResult(Boolean value) {
        super(value);
    }
}
