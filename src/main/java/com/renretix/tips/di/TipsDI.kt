package com.renretix.tips.di

import android.app.Application
import com.renretix.models.extensions.startKoinPeya
import org.koin.core.KoinComponent

/**
 * Tips Module initialization
 */
object TipsDI : KoinComponent {
    /**
     * Init Koin and injection to the application
     *
     * @param [application] the application context to be injected
     */
    fun init(application: Application) {
        startKoinPeya {
            androidContext(application.applicationContext)
            // Both modules load into the same Koin instance, so their definitions can be resolved
            // through get().
            modules(listOf(tipsModule, networkModule))
        }
    }
}
