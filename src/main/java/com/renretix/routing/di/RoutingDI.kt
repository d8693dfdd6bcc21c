/*
 * Clears the process-wide handler list, then starts Koin through startKoinPeya with the
 * Application as Android context and all four routing module sets.
 */
package com.renretix.routing.di

import android.app.Application
import com.renretix.models.extensions.startKoinPeya

class RoutingDI {
    companion object {
        /**
         * Must match the qualifier written out literally in providedDependencies and
         * internalDependencies, which don't use this constant.
         */
        const val DEEPLINK_HANDLERS = "deeplinkHandlers"

        fun init(app: Application) {
            // Each Application's features add their loaders again.
            deeplinkHandlers.clear()
            // Clearing first means handlers registered under an earlier start are not kept.
            startKoinPeya {
                androidContext(app)
                modules(
                    listOf(
                        com.renretix.routing.di.providedDependencies,
                        com.renretix.routing.di.internalDependencies,
                        com.renretix.routing.di.utilities,
                        com.renretix.routing.di.viewModelDependencies,
                    )
                )
            }
        }
    }
}
