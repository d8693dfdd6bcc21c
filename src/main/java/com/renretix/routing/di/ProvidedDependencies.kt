package com.renretix.routing.di

import com.renretix.routing.businesslogic.DeeplinkRouter
import com.renretix.routing.businesslogic.legacy.LegacyDeeplinkHandler
import com.renretix.routing.businesslogic.legacy.LegacyDeeplinkViewModel
import com.renretix.routing.businesslogic.legacy.helpers.LegacyActivityDeeplinkSetup
import com.renretix.routing.businesslogic.legacy.helpers.LegacyReferrerTrackingHelper
import com.renretix.routing.businesslogic.managers.DeeplinkRouterImpl
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * One list for the process: the features' DI objects keep the list they first resolved, so a Koin
 * started again in the same process (as under a test runner) must hand out that same list.
 */
internal val deeplinkHandlers = mutableListOf<Any>()

val providedDependencies = module {
    // One shared mutable list under this qualifier; the router receives this same instance, so
    // handlers added to it later are visible to the router.
    single<MutableList<Any>>(named("deeplinkHandlers")) { deeplinkHandlers }
}

val internalDependencies = module {
    // The qualifier must match the one in providedDependencies.
    single<DeeplinkRouter> { DeeplinkRouterImpl(get(named("deeplinkHandlers")), get()) }
    single<LegacyDeeplinkHandler> { LegacyDeeplinkHandler(get(), get()) }
}

val utilities = module {
    // Factory: every lookup builds a new helper.
    factory { LegacyReferrerTrackingHelper(get(), get(), get()) }
    factory { LegacyActivityDeeplinkSetup(get()) }
}

val viewModelDependencies = module {
    // Single: one view model instance shared by every caller.
    single { LegacyDeeplinkViewModel() }
}
