/*
 * Starts dependency injection for the UI layer by passing the application context and four module
 * definitions to startKoinPeya in one call.
 */
package com.renretix.baseui.koin

import android.app.Application
import com.renretix.models.extensions.startKoinPeya

/**
 *   Dependency Injection initialization.
 */
class BaseUiDI {
    companion object {
        fun init(app: Application) {
            startKoinPeya {
                androidContext(app)
                modules(listOf(baseUiModule, flowModule, helpersModules, webviewModule))
            }
        }
    }
}
