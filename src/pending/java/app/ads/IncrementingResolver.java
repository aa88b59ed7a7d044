package app.ads;

// Post-increment: returns the current value and stores the value plus one under the same name.
public final class IncrementingResolver extends ChainableCall {

    public final UrlRequest resolver;

    public IncrementingResolver(UrlRequest actor) {
        this.resolver = actor;
    }

    @Override
    public ObjectValue resolve(AdRequest2 adRequest, AdConfig4 adConfig4) {
        UrlRequest sub = resolver;
        ObjectValue retVal = sub.invoke(adRequest, adConfig4);
        adRequest.assign(retVal.asNumber().intValue()+1, sub.url);
        return retVal;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!super.equals(o)) {
            return false;
        }

        IncrementingResolver that = (IncrementingResolver) o;

        return resolver != null ? resolver.equals(that.resolver) : that.resolver == null;
    }

    @Override
    public int hashCode() {
        int result = IncrementingResolver.class.hashCode();
        result =
                31 * result + (resolver != null ? resolver.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return StringConcat.build(new StringBuilder().append(resolver.url), "", "");
    }
}
