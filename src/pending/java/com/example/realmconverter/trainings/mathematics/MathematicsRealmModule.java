/*
 * Declares a Realm module for MathematicsResult and MathematicsConfig; a configuration built from
 * it includes only these two classes.
 */
package com.example.realmconverter.trainings.mathematics;

import app.migration.realm.trainings.mathematics.model.MathematicsResult;
import app.migration.realm.trainings.mathematics.model.MathematicsConfig;

import io.realm.annotations.RealmModule;

@RealmModule(classes = {MathematicsResult.class, MathematicsConfig.class})
public final class MathematicsRealmModule {
}
