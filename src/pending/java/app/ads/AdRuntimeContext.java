package app.ads;

/**
 * Holds the environment, invoker and name a {@link WebViewImpressionTracker}
 * uses to look up extra views for an ad.
 */
public final class AdRuntimeContext {

    public final Environment2 config;
    public final TemplateNode invoker;
    public final String name;

    public AdRuntimeContext(Environment2 config, TemplateNode invoker, String name) {
        this.config = config;
        this.invoker = invoker;
        this.name = name;
    }
}
