package app.ads;

public final class ConfigHolder2 {
    public final AdSession config;

    public ConfigHolder2(AdSession adSession) {
        this.config = adSession;
    }
}
