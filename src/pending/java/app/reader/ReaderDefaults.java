/*
 * Builds one shared static j1.z3_2 at class load from a ProviderFactory constructed with 25.
 */
package app.reader;

import app.backup.ProviderFactory;

public abstract class ReaderDefaults {
    public static final j1.z3_2 defaultProvider;

    static {
        ProviderFactory factory = new ProviderFactory(25);
        defaultProvider = new j1.z3_2(factory);
    }
}
