/*
 * Realm module that puts SolveRexResult and SolveRexConfig into one schema, the only classes a
 * configuration using it can read.
 */
package com.example.realmconverter.trainings.solverex;

import app.migration.realm.trainings.solverex.model.SolveRexResult;
import app.migration.realm.trainings.solverex.model.SolveRexConfig;

import io.realm.annotations.RealmModule;

@RealmModule(classes = {SolveRexResult.class, SolveRexConfig.class})
public final class SolveRexRealmModule {
}
