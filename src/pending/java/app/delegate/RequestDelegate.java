/*
 * Answers index and result lookups for a QueryRequest in two steps: it first resolves the request
 * through the wrapped QueryEngine, then asks that same engine for the index or the result of
 * whatever resolve returned.
 */
package app.delegate;

import app.data.query.QueryEngine;
import app.data.query.QueryRequest;
import app.data.query.QueryResult;

public final class RequestDelegate extends OdtMetadata {
    public final QueryEngine delegate;

    public RequestDelegate(QueryEngine queryEngine) {
        this.delegate = queryEngine;
    }

    @Override
    public final int indexFor(QueryRequest request) {
        QueryEngine queryEngine = this.delegate;
        return queryEngine.indexOf(queryEngine.resolve(request));
    }

    @Override
    public final QueryResult resultFor(QueryRequest request) {
        QueryEngine queryEngine = this.delegate;
        return queryEngine.resultAt(queryEngine.resolve(request));
    }
}
