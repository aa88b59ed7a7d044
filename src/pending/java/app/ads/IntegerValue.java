package app.ads;

public final class IntegerValue extends BaseWrapper {

    public IntegerValue(Integer value) {
        super(value);
    }

}
