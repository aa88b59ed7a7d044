package app.ads;

public final class ConfiguredTrackingKey extends DefaultRequestConfig {

    public final String variant;

    public ConfiguredTrackingKey(String primaryId, String secondaryId, String tag) {
        super(primaryId, secondaryId);
        this.variant = tag;
    }

    @Override
    public final String buildKey() {
        return buildKeyWith(variant);
    }
}
