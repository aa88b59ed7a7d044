package app.ads;

public final class LongWrapper
        extends BaseWrapper {
    public LongWrapper(Long l) {
        super(l);
    }
}
