/*
 * Checked exception that keeps the message it was built with in a public non-null field and
 * returns that same string from getMessage.
 */
package app.delegate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ConfigException extends Exception {

    @NotNull
    public final String message;

    public ConfigException(@NotNull String message) {
        super(message);
        this.message = message;
    }

    @Nullable
    @Override
    public final String getMessage() {
        return this.message;
    }
}
