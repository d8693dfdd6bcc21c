/*
 * Starts Koin dependency injection for the courier module. It binds the application context and
 * registers the app and view model modules.
 */
package com.renretix.courier.di

import android.app.Application
import com.renretix.courier.di.modules.appModule
import com.renretix.courier.di.modules.viewModelModule
import com.renretix.models.extensions.startKoinPeya
import org.koin.core.module.Module

class CourierDI {
    companion object {

        private val modules: List<Module> = listOf(appModule, viewModelModule)

        fun init(app: Application) {
            startKoinPeya {
                androidContext(app)
                modules(modules)
            }
        }

    }
}
