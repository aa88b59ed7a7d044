/*
 * Represents a content-stream operator by its symbol. Operators are interned in a shared
 * concurrent map so that each symbol reuses one instance, except ID and BI, which get a new
 * instance on every request.
 */
package app.pdf.operator;

import app.dispatch4.HashUtils;
import dramerex.PathUtil;

import java.util.concurrent.ConcurrentHashMap;

public final class Operator {
    public static final ConcurrentHashMap operatorCache = new ConcurrentHashMap();
    public byte[] inlineImageData;
    public final String symbol;

    public Operator(String str) {
        this.symbol = str;
        // A leading slash marks a PDF name rather than an operator, so such symbols are rejected
        // after the field is set.
        if (str.startsWith("/")) {
            throw new IllegalArgumentException(PathUtil.concat("Operators are not allowed to start with / '", str, "'"));
        }
    }

    public static Operator getOperator(String symbol) {
        if (symbol.equals("ID") || "BI".equals(symbol)) {
            return new Operator(symbol);
        }
        ConcurrentHashMap concurrentHashMap = operatorCache;
        Operator lookup = (Operator) concurrentHashMap.get(symbol);
        if (lookup != null) {
            return lookup;
        }
        Operator newOp = new Operator(symbol);
        // putIfAbsent settles races between threads: if another thread stored an operator first,
        // that instance is returned, so every caller shares one.
        Operator cached = (Operator) concurrentHashMap.putIfAbsent(symbol, newOp);
        if (cached != null) {
            return cached;
        }
        // A null result from putIfAbsent means newOp was stored, so this reads back that same
        // instance.
        return (Operator) concurrentHashMap.get(symbol);
    }

    @Override
    public final String toString() {
        return HashUtils.appendAll(new StringBuilder("PDFOperator{"), this.symbol, "}");
    }
}
