package app.ads;

public final class ConfigHolder3 {

    public final ConfigSource holder;

    public ConfigHolder3(ConfigSource adConfig) {
        this.holder = adConfig;
    }

}
