/*
 * Realm module that groups WeldeVioResult and WeldeVioConfig, so a Realm opened with it alone
 * knows only these two models.
 */
package com.example.realmconverter.trainings.weldevio;

import app.migration.realm.trainings.weldevio.model.WeldeVioResult;
import app.migration.realm.trainings.weldevio.model.WeldeVioConfig;

import io.realm.annotations.RealmModule;

@RealmModule(classes = {WeldeVioResult.class, WeldeVioConfig.class})
public final class WeldeVioRealmModule {
}
