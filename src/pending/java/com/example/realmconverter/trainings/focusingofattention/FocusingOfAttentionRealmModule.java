/*
 * Realm module that names CupTimerConfig and CupTimerResult as the only model classes of a Realm
 * configured with just this module.
 */
package com.example.realmconverter.trainings.focusingofattention;

import app.migration.realm.trainings.focusingofattention.model.CupTimerConfig;
import app.migration.realm.trainings.focusingofattention.model.CupTimerResult;

import io.realm.annotations.RealmModule;

@RealmModule(classes = {CupTimerConfig.class, CupTimerResult.class})
public final class FocusingOfAttentionRealmModule {
}
