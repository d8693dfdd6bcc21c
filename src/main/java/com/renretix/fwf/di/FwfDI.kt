/*
 * Starts Koin with the application as Android context and the flag module as its only module.
 */
package com.renretix.fwf.di

import android.app.Application
import com.renretix.models.extensions.startKoinPeya

class FwfDI {
    companion object {
        fun init(app: Application) {
            startKoinPeya {
                androidContext(app)
                modules(listOf(fwfModule))
            }
        }
    }
}
