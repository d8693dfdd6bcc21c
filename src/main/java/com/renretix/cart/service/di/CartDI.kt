/*
 * Starts Koin for the cart service through startKoinPeya, binding the given Application as Android
 * context and loading only cartModule.
 */
package com.renretix.cart.service.di

import android.app.Application
import com.renretix.cart.service.di.koin.cartModule
import com.renretix.models.extensions.startKoinPeya

internal class CartDI {

    companion object {

        fun init(app: Application) {
            startKoinPeya {
                androidContext(app)
                modules(
                    listOf(cartModule)
                )
            }
        }
    }
}
