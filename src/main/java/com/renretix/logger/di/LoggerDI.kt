/*
 * Starts Koin with the application context and the logger and shake modules.
 */
package com.renretix.logger.di

import android.app.Application

import com.renretix.models.extensions.startKoinPeya

class LoggerDI {

    companion object {

        /**
         * Should run once with the Application before anything resolves these modules'
         * definitions.
         */
        fun init(app: Application) {
            startKoinPeya {
                androidContext(app)
                modules(listOf(loggerModule, shakeModule))
            }
        }
    }
}
