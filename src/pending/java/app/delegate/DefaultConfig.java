/*
 * Static defaults: a ConfigLoader built with null and a limit of 2.
 */
package app.delegate;

import org.jetbrains.annotations.NotNull;

public abstract class DefaultConfig {

    @NotNull
    public static final ConfigLoader empty = new ConfigLoader(null);

    public static final int defaultLimit;

    static {
        defaultLimit = 2;
    }
}
