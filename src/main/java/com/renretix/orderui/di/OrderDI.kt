/*
 * Starts dependency injection through startKoinPeya, using the application as Android context and
 * loading the modules list.
 */
package com.renretix.orderui.di

import android.app.Application
import com.renretix.models.extensions.startKoinPeya

object OrderDI {

   fun init(application: Application) {
        startKoinPeya {
            androidContext(application)
            modules(modules)
        }
    }
}
