/*
 * Realm module that restricts a configuration's schema to the two model classes GreenDotConfig and
 * GreenDotConfig2.
 */
package com.example.realmconverter.trainings.greendot;

import app.migration.realm.trainings.greendot.model.GreenDotConfig;
import app.migration.realm.trainings.greendot.model.GreenDotConfig2;

import io.realm.annotations.RealmModule;

@RealmModule(classes = {GreenDotConfig.class, GreenDotConfig2.class})
public final class GreenDotRealmModule {
}
