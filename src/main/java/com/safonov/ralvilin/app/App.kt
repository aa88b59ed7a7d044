package com.safonov.ralvilin.app

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.module.Module

/**
 * The Application: starts Koin with the app's modules.
 */
class App : Application() {

    /** Every Koin module of the app's graph. */
    val modules: List<Module> = listOf(
        // part A (ads, billing)
        // part B (reader, importers)
        // part C (start)
        // part D (ui)
        // part E (data)
        app.transition.SharedTransitions.transitions,
        sharedvalues.SharedValues.defaultValues,
        // part F (training)
        // part G (profile, settings)
    )

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidLogger()
            androidContext(this@App)
            modules(modules)
        }
    }
}
