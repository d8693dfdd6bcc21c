/*
 * Starts dependency injection through startKoinPeya, which registers the application as the
 * Android context and loads donationsModule.
 */
package com.renretix.donation.di

import android.app.Application
import com.renretix.donation.di.koin.donationsModule
import com.renretix.models.extensions.startKoinPeya

public class DonationsDI {
    public companion object {
        public fun init(app: Application) {
            startKoinPeya {
                androidContext(app)
                modules(listOf(donationsModule))
            }
        }
    }
}
