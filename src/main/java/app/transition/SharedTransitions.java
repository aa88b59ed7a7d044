/*
 * Exposes, as a static constant, the Koin module that DataModules.trainingDataModule() returns
 * when this class is initialized.
 */
package app.transition;

import app.database.DataModules;

public abstract class SharedTransitions {

    public static final org.koin.core.module.Module transitions = DataModules.trainingDataModule();
}
