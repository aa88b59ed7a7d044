package ui;

import functions.ConnectionQuery;

/**
 * Shared single instance that ignores its argument and always returns null.
 */
public final class NoOpLambda implements ConnectionQuery {
    public static final NoOpLambda instance = new NoOpLambda();

    @Override
    public final Object invoke(Object value) {
        return null;
    }
}
