/*
 * Declares a Realm module covering GalraVioResult and GalraVioConfig, for a Realm whose schema
 * holds only these two classes.
 */
package com.example.realmconverter.trainings.galravio;

import app.migration.realm.trainings.galravio.model.GalraVioResult;
import app.migration.realm.trainings.galravio.model.GalraVioConfig;

import io.realm.annotations.RealmModule;

@RealmModule(classes = {GalraVioResult.class, GalraVioConfig.class})
public final class GalraVioRealmModule {
}
