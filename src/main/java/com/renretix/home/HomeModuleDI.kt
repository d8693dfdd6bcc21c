package com.renretix.home

import android.app.Application
import com.renretix.models.extensions.startKoinPeya

/**
 * Entry point for the Home module DI.
 */
class HomeModuleDI {
    companion object {
        /**
         * Initialize the Home module DI.
         */
        @JvmStatic
        fun init(application: Application) {
            startKoinPeya {
                // The application context lives as long as the process, so Koin holds no Activity.
                androidContext(application.applicationContext)
                modules(homeModule)
            }
        }
    }
}
