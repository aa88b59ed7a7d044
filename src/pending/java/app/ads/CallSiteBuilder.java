package app.ads;

import java.util.List;

public final class CallSiteBuilder {
    public final FilterHolder builder = new FilterHolder();

    public final FilterHolder configure(Filter predicate, List params, int limit) {
        FilterHolder digitSearcher = this.builder;
        digitSearcher.filter = predicate;
        digitSearcher.listener = null;

        SearchLimits filter = digitSearcher.cache;
        filter.arguments = params;
        filter.depth = limit;
        filter.type = predicate.getClass();
        filter.instance = null;
        return digitSearcher;
    }
}
