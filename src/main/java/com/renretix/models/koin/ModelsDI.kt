package com.renretix.models.koin

import android.app.Application
import com.renretix.models.extensions.startKoinPeya
import org.koin.core.module.Module

/**
 * Module for dependency of models module
 */
class ModelsDI {

    companion object {
        private val internalModules: List<Module> = listOf(
                singletonsModules,
                repositoryModule,
                statesModule,
                utilsModule,
                dataSourceModule
        )

        /**
         * Init all modules of models
         *
         * @param app - Application instance to be used
         */
        fun init(app: Application) {
            startKoinPeya {
                // Registers the Application as the Android context, so any definition in these
                // modules can resolve a Context.
                androidContext(app)
                modules(internalModules)
            }
        }
    }
}
