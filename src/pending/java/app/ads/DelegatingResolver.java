package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

/**
 * An expression which delegates the actual work to another.
 */
public class DelegatingResolver extends ExpressionTerm {
    public DelegatingResolver(ChainableCall delegate) {
        this.delegate = delegate;
    }

    @Override
    public ObjectValue resolve(AdRequest2 request, AdConfig4 cb) {
        if (delegate != null) {
            return delegate.resolve(request, cb);
        } else {
            return new ObjectValue(null);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!super.equals(other)) {
            return false;
        }
        final DelegatingResolver that = (DelegatingResolver) other;
        return delegate != null ? delegate.equals(that.delegate) : that.delegate == null;
    }

    @Override
    public final int hashCode() {
        return delegate != null ? delegate.hashCode() : 0;
    }

    @Override
    public String toString() {
        return delegate != null
            ? LogFormatter.appendDecrypted(new StringBuilder().append(delegate), "4Q==\n", "2hiqD7a/DWA=\n")
            : StringFog.decrypt("", "");
    }

    // The call to delegate to; may be null.
    public final ChainableCall delegate;
}
