/*
 * Groups EvenNumbersConfig and EvenNumbersConfig2 into one Realm module, which is the schema a
 * configuration opened with this module can use.
 */
package com.example.realmconverter.trainings.evennumbers;

import app.migration.realm.trainings.evennumbers.model.EvenNumbersConfig;
import app.migration.realm.trainings.evennumbers.model.EvenNumbersConfig2;

import io.realm.annotations.RealmModule;

@RealmModule(classes = {EvenNumbersConfig.class, EvenNumbersConfig2.class})
public final class EvenNumbersRealmModule {
}
