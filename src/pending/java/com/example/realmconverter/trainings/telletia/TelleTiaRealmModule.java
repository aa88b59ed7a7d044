/*
 * Declares a Realm module covering TelleTiaResult and TelleTiaConfig, which limits a configuration
 * built with it to those two classes.
 */
package com.example.realmconverter.trainings.telletia;

import app.migration.realm.trainings.telletia.model.TelleTiaConfig;
import app.migration.realm.trainings.telletia.model.TelleTiaResult;

import io.realm.annotations.RealmModule;

@RealmModule(classes = {TelleTiaResult.class, TelleTiaConfig.class})
public final class TelleTiaRealmModule {
}
