/*
 * Adapts a QueryDelegate to ConfigSource by sending each QueryParams through the delegate's
 * resolver. Both methods resolve the spec again on every call and keep no result between calls;
 * they differ only in the last step, where one turns the resolved value into an int and the other
 * wraps it as a QueryResult.
 */
package app.delegate;

import app.data.query.QueryDelegate;
import app.data.query.QueryParams;
import app.data.query.QueryResult;
import app.data.query.ResolverHolder;

import org.jetbrains.annotations.NotNull;

public final class MeasurePolicyWrapper extends ConfigSource {

    @NotNull
    public final QueryDelegate delegate;

    public MeasurePolicyWrapper(@NotNull QueryDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int measureSize(@NotNull QueryParams spec) {
        QueryDelegate delegate = this.delegate;
        // The resolved value is handed to the delegate's own convert, not the resolver's, to get
        // the int.
        return delegate.convert(delegate.resolver.resolve(spec));
    }

    @NotNull
    @Override
    public final QueryResult measurePolicy(@NotNull QueryParams spec) {
        ResolverHolder resolver = this.delegate.resolver;
        return resolver.wrap(resolver.resolve(spec));
    }
}
