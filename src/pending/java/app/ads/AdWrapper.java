package app.ads;

public final class AdWrapper {
    public final AdStateManager adSource;

    public AdWrapper(AdStateManager adSource) {
        this.adSource = adSource;
    }
}
