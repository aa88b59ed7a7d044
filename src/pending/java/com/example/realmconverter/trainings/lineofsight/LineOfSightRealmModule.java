/*
 * Realm module whose schema holds LineOfSightResult and LineOfSightConfig, so a configuration
 * using only this module sees just those models.
 */
package com.example.realmconverter.trainings.lineofsight;

import app.migration.realm.trainings.lineofsight.model.LineOfSightResult;
import app.migration.realm.trainings.lineofsight.model.LineOfSightConfig;

import io.realm.annotations.RealmModule;

@RealmModule(classes = {LineOfSightResult.class, LineOfSightConfig.class})
public final class LineOfSightRealmModule {
}
