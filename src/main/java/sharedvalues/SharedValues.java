/*
 * Exposes one Koin module, built once at class loading.
 */
package sharedvalues;

import app.database.DataModules;

public abstract class SharedValues {
    public static final org.koin.core.module.Module defaultValues = DataModules.storesModule();
}
