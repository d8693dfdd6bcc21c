/*
 * Starts Koin with the application context and providedDependencies. Call init before any
 * deep-link handler is constructed.
 */
package com.renretix.commons.di

import android.app.Application
import com.renretix.models.extensions.startKoinPeya

class CommonsDI {

    companion object {

        fun init(app: Application) {
            startKoinPeya {
                androidContext(app)
                modules(listOf(providedDependencies))
            }
        }
    }
}
