/*
 * Boots the challenges feature: init appends this feature's deep link loader to a shared list
 * pulled from Koin by name, then hands the application context and the five feature modules to
 * startKoinPeya.
 */
package com.renretix.challenges.delivery.di

import android.app.Application
import com.renretix.challenges.delivery.deeplinks.ChallengesDeepLinkModuleLoader
import com.renretix.models.extensions.startKoinPeya
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.qualifier.named
import org.koin.dsl.module

object ChallengesDI : KoinComponent {
    // Shared list of deep link module loaders registered by each feature
    private val deepLinkHandlers: MutableList<Any> by inject(named("deeplinkHandlers"))

    private val modules = listOf(
        actionModule,
        deliveryModule,
        servicesModule,
        navigationModule,
        widgetModule,
    )

    fun init(application: Application) {
        // The lazy inject resolves on this first access, so a definition named deeplinkHandlers
        // must already be reachable through Koin before init runs, since this comes before
        // startKoinPeya.
        deepLinkHandlers.add(ChallengesDeepLinkModuleLoader())

        startKoinPeya {
            androidContext(application)
            modules(modules)
        }
    }
}

internal val actionModule = module(moduleDeclaration = ChallengesActionModule)
internal val deliveryModule = module(moduleDeclaration = ChallengesDeliveryModule)
internal val servicesModule = module(moduleDeclaration = ChallengesServicesModule)
internal val navigationModule = module(moduleDeclaration = ChallengesNavigationModule)
internal val widgetModule = module(moduleDeclaration = ChallengesWidgetModule)
