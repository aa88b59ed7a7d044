package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.ironsource.adqualitysdk.sdk.i.ufee7;

/**
 * Resolves the name in the given scope, falling back to the environment's registry.
 */
public final class UrlRequest extends ChainableCall {
    public final String url;

    public UrlRequest(final String url) {
        this.url = ReaderAction.normalize(url);
    }

    @Override
    public final ObjectValue resolve(final AdRequest jintVm, final Environment env) {
        final String url = this.url;
        try {
            return new ObjectValue(jintVm.lookup(url));
        } catch (final Exception e) {
            final TemplateNode root = url == null ? null : env.registry.find(url);
            if (root == null) {
                throw new ufee7(env, jintVm, StringHelper.finish(new StringBuilder()
                        .append(StringFog.decrypt("",
                                ""))
                        .append(this), "", ""), e);
            }
            return new ObjectValue(root);
        }
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) return true;
        if (!super.equals(obj)) return false;
        final UrlRequest that = (UrlRequest) obj;
        return url.equals(that.url);
    }

    @Override
    public final int hashCode() {
        return this.url != null ? this.url.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return this.url;
    }
}
