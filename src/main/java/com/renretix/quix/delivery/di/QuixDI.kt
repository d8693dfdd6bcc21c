/*
 * Starts the Koin container with the action, delivery and repository modules, then gets
 * QuixLifecycleCallback from it and registers that for the application's activity lifecycle
 * events.
 */
package com.renretix.quix.delivery.di

import android.app.Application
import com.renretix.models.extensions.startKoinPeya
import com.renretix.quix.infrastructure.lifecycle.QuixLifecycleCallback

object QuixDI {
    private val modules = listOf(
        actionModule,
        deliveryModules,
        repositoryModule
    )

    @JvmStatic
    fun init(application: Application) {
        startKoinPeya {
            androidContext(application)
            modules(modules)
        }.koin.get<QuixLifecycleCallback>().let(application::registerActivityLifecycleCallbacks)
    }
}
