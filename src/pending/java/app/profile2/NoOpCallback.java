package app.profile2;

import functions.ConnectionQuery;

/**
 * Shared callback that ignores its argument and always returns null.
 */
public final class NoOpCallback implements ConnectionQuery {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public final Object invoke(Object value) {
        return null;
    }
}
