/*
 * Starts dependency injection for the payment UI, passing the application as Android context and
 * loading the payment UI module.
 */
package com.renretix.paymentui.di.koin

import android.app.Application
import com.renretix.models.extensions.startKoinPeya

object PaymentUIDI {

    fun init(app: Application) {
        startKoinPeya {
            androidContext(app)
            modules(
                listOf(
                    paymentUIModule
                )
            )
        }
    }
}
