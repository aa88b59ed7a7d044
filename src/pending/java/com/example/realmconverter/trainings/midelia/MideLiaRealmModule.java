/*
 * Realm module that lists MideLiaResult and MideLiaConfig as the model classes of its schema.
 */
package com.example.realmconverter.trainings.midelia;

import app.migration.realm.trainings.midelia.model.MideLiaResult;
import app.migration.realm.trainings.midelia.model.MideLiaConfig;

import io.realm.annotations.RealmModule;

@RealmModule(classes = {MideLiaResult.class, MideLiaConfig.class})
public final class MideLiaRealmModule {
}
