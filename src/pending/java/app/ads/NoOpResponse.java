package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

/**
 * Evaluates to an empty value marked as pending.
 */
public final class NoOpResponse extends ExpressionTerm {
    @Override
    public final ObjectValue respond(final AdRequest jintVm, final Environment env) {
        final ObjectValue responseContext = new ObjectValue(null);
        responseContext.pending = true;
        return responseContext;
    }

    @Override
    public final String toString() {
        return StringFog.decrypt("", "");
    }
}
