/*
 * Declares a Realm module whose schema consists of RalviLinResult and RalviLinConfig, for
 * configurations that use just these models.
 */
package com.example.realmconverter.trainings.ralvilin;

import app.migration.realm.trainings.ralvilin.model.RalviLinResult;
import app.migration.realm.trainings.ralvilin.model.RalviLinConfig;

import io.realm.annotations.RealmModule;

@RealmModule(classes = {RalviLinResult.class, RalviLinConfig.class})
public final class RalviLinRealmModule {
}
