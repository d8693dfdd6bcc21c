/*
 * A Dagger component with singleton scope, built from MainModule with the Application supplied
 * through its Builder. Callers such as PerseusTag get the use cases and providers from its
 * properties.
 */
package com.taltedex.perseus.di

import android.app.Application
import com.taltedex.perseus.AppSessionProvider
import com.taltedex.perseus.ClientIdProvider
import com.taltedex.perseus.PerseusSaveHitUseCase
import com.taltedex.perseus.PerseusSendHitUseCase
import com.taltedex.persistence.cache.LocalStorage
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [MainModule::class])
interface PerseusAppComponent {
    val appSessionProvider: AppSessionProvider
    val clientIdProvider: ClientIdProvider
    val localStorage: LocalStorage
    val perseusSaveHitUseCase: PerseusSaveHitUseCase
    val perseusSendHitUseCase: PerseusSendHitUseCase

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(application: Application): Builder
        fun build(): PerseusAppComponent
    }
}
