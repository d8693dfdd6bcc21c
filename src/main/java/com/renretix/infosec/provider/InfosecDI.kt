/*
 * Hands startKoinPeya a setup block that supplies the application as the Android context and
 * registers the infosec module.
 */
package com.renretix.infosec.provider

import android.app.Application
import com.renretix.infosec.injection.infosecModule
import com.renretix.models.extensions.startKoinPeya

class InfosecDI {
    companion object {
        fun init(app: Application) {
            startKoinPeya {
                androidContext(app)
                modules(listOf(infosecModule))
            }
        }
    }
}
