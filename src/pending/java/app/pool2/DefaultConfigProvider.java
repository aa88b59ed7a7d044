/*
 * ConfigSource whose default getDefaultConfig returns the shared ConfigDefaults.INSTANCE.
 */
package app.pool2;

import node.ConfigSource;

public interface DefaultConfigProvider extends ConfigSource {
    default DefaultConfig getDefaultConfig() {
        return ConfigDefaults.INSTANCE;
    }
}
