/*
 * Starts Koin for this module through startKoinPeya, passing the Application as the Android
 * context and registering only the branded banner module.
 */
package com.renretix.ncr_banners.di

import android.app.Application

import com.renretix.models.extensions.startKoinPeya

class BrandedBannerDI {
    companion object {

        fun init(app: Application) {
            startKoinPeya {
                androidContext(app)
                modules(
                    listOf(
                        getBrandedBannerModule()
                    )
                )
            }
        }
    }
}
