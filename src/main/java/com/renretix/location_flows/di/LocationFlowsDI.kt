/*
 * Sets up dependency injection by calling startKoinPeya with a Koin-style block that binds the
 * application context and registers ten modules in one list.
 */
package com.renretix.location_flows.di

import android.app.Application
import com.renretix.models.extensions.startKoinPeya

class LocationFlowsDI {
    companion object {
        /**
         * Takes the Application rather than an Activity, so the bound context lives as long as the
         * process.
         */
        fun init(app: Application){
            startKoinPeya {
                androidContext(app)
                // All modules are passed together in one call, so definitions in one can refer to
                // those in another.
                modules(
                    listOf(
                        flowsModule,
                        apiClientsModule,
                        repositoriesModule,
                        useCasesModule,
                        viewModelsModule,
                        dataSourcesModule,
                        managersModule,
                        trackingModule,
                        sharedViewModelsModule,
                        helperModule
                    )
                )
            }
        }
    }
}
