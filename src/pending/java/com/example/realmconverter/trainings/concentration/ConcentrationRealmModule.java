/*
 * Realm module that limits a schema to ConcentrationConfig and ConcentrationConfig2, so a
 * configuration built with it handles only those two models.
 */
package com.example.realmconverter.trainings.concentration;

import app.migration.realm.trainings.concentration.model.ConcentrationConfig;
import app.migration.realm.trainings.concentration.model.ConcentrationConfig2;

import io.realm.annotations.RealmModule;

@RealmModule(classes = {ConcentrationConfig.class, ConcentrationConfig2.class})
public final class ConcentrationRealmModule {
}
