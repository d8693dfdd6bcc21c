/*
 * Starts Koin through startKoinPeya, binding the application as Android context and registering
 * the detail module list.
 */
package com.renretix.detail.di

import android.app.Application
import com.renretix.models.extensions.startKoinPeya

class DetailDI {
    companion object {
        fun start(application: Application) {
            startKoinPeya {
                androidContext(application)
                modules(com.renretix.detail.di.modules)
            }
        }
    }
}
