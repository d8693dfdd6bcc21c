/*
 * Sets up dependency injection for the launcher. The companion's init passes the Application as
 * the Android context, plus the seven listed modules, to startKoinPeya.
 */
package com.renretix.launcher.di

import android.app.Application
import com.renretix.models.extensions.startKoinPeya

class LauncherDI {

    companion object {

        val modules = listOf(
            viewModelModule,
            handlerModule,
            managerModule,
            repositoryModule,
            dataSourceModule,
            usesCaseModule,
            supportModule,
        )

        @JvmStatic
        fun init(application: Application) {
            startKoinPeya {
                androidContext(application)
                modules(modules)
            }
        }
    }

}
