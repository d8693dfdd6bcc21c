/*
 * Bootstraps the review feature. init adds this feature's deep link loader to a shared handler
 * list, then starts Koin with the network, review and deep link modules.
 */
package com.renretix.review.di

import android.app.Application
import com.renretix.models.extensions.startKoinPeya
import com.renretix.review.deeplinks.ReviewDeepLinkModuleLoader
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.qualifier.named

class ReviewDI {
    companion object : KoinComponent {
        private val modules = listOf(networkModule, reviewModule, deepLinkModule)
        private val handlers: MutableList<Any> by inject(named("deeplinkHandlers"))

        fun init(application: Application) {
            // Touching handlers resolves the lazy inject, so Koin must already provide the
            // deeplinkHandlers list before init runs.
            handlers.add(ReviewDeepLinkModuleLoader())
            startKoinPeya {
                androidContext(application)
                modules(modules)
            }
        }
    }
}
