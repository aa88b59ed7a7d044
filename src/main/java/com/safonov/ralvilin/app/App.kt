/*
 * Sets up the app process. The module list is built when the Application object is constructed,
 * and onCreate starts Koin with that list before registering ActivityTracker for activity
 * lifecycle events. appRepository uses inject(), which is lazy, so it resolves only on first read;
 * a read before onCreate has started Koin would fail.
 */
package com.safonov.ralvilin.app

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import app.di.factory.ServiceModule
import app.lifecycle.ActivityTracker
import app.repository.AppRepository
import org.koin.android.ext.android.inject

/**
 * The Application: starts Koin with the app's modules.
 */
open class App : Application() {

    /** Every Koin module of the app's graph. */
    val modules: List<Module> = listOf(
        // part A (ads, billing)
        ServiceModule.serviceModule,
        // part B (reader, importers)
        app.reader.readerModule,
        // part C (start)
        app.navigation.navigationModule,
        // part H (home)
        app.course.courseModule,
        app.exercise.nav.homeModule,
        app.home.promptsModule,
        // part D (ui)
        // part E (data)
        app.transition.SharedTransitions.transitions,
        sharedvalues.SharedValues.defaultValues,
        // part F (training)
        app.exercise.nav.trainingModule,
        // part G (profile, settings)
        app.progress.profileModule,
        app.backup2.backupModule,
        app.assessment3.assessmentModule,
    )

    // part A (ads, billing): the premium repository, read by ActivityTracker
    val appRepository: Lazy<AppRepository> = inject()

    override fun onCreate() {
        super.onCreate()
        // startKoin installs the global container that every inject() and get() resolves against.
        // It must run before anything asks for a dependency, and a second call in the same process
        // throws.
        startKoin {
            androidLogger()
            androidContext(this@App)
            modules(modules)
        }
        // part A (ads, billing): billing follows the resumed activity
        registerActivityLifecycleCallbacks(ActivityTracker(this))
    }
}
