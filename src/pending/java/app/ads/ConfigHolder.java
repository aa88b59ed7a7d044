package app.ads;

public final class ConfigHolder extends JsonHolder
{
    public ConfigHolder(final Session session) {
        this.session = session;
    }
}
