/*
 * Starts dependency injection for the user account feature by adding its deep-link loader to a
 * shared handler list and then starting Koin with both account modules.
 */
package com.renretix.useraccount.v1.infrastructure.di

import android.app.Application

import com.renretix.models.extensions.startKoinPeya
import com.renretix.useraccount.deeplink.UserAccountDeepLinkModuleLoader
import com.renretix.useraccount.v2.infrastructure.di.integratedRegisterLoginModule

import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.qualifier.named

object UserAccountDI : KoinComponent {
    /**
     * Koin lookup is lazy, but init reads it before startKoinPeya runs, so a deeplinkHandlers
     * definition must already be available.
     */
    private val deepLinkHandlers: MutableList<Any> by inject(named("deeplinkHandlers"))

    @JvmStatic
    fun init(application: Application) {
        deepLinkHandlers.add(UserAccountDeepLinkModuleLoader())
        startKoinPeya {
            androidContext(application.applicationContext)
            modules(listOf(userAccountModule, integratedRegisterLoginModule))
        }
    }
}
