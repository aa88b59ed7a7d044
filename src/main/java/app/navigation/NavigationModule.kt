package app.navigation

import org.koin.dsl.binds
import org.koin.dsl.module

/** The one Navigator of the app, under every name its callers ask for; SingleActivity sets its activity. */
val navigationModule = module {
    single { Navigator() } binds arrayOf(
        NavigationFlow::class, NavigationHost::class, PremiumNavigator::class, FragmentNavigator::class, ScreenNavigator::class,
    )
}
