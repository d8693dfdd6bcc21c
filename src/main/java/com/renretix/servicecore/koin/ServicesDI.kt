/*
 * Initializes dependency injection: init calls startKoinPeya with the given Application as Android
 * context and the five modules listed in modules.
 */
package com.renretix.servicecore.koin

import android.app.Application
import com.renretix.models.extensions.startKoinPeya

class ServicesDI {

     companion object {

        fun init(app: Application) = startKoinPeya {
            androidContext(app)
            modules(modules)
        }

        private val modules = listOf(apiManager, networkModule, repositoryModule, providerModule, apiClient)
    }
}
