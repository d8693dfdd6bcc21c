/*
 * Sets up dependency injection through startKoinPeya, giving it the application context and the
 * payment module as its only module.
 */
package com.renretix.payment.di

import android.app.Application
import com.renretix.models.extensions.startKoinPeya
import com.renretix.payment.di.koin.paymentModule

object PaymentDI {

    fun init(app: Application) {
        startKoinPeya {
            androidContext(app)
            modules(
                listOf(paymentModule)
            )
        }
    }
}
