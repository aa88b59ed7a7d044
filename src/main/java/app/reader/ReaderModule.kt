package app.reader

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** The reader's Koin definitions: one container for the app. */
val readerModule = module {
    single<AppContainer> { AppContainerImpl(androidContext()) }
}
