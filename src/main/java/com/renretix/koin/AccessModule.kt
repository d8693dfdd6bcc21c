package com.renretix.koin

import android.content.ContextWrapper
import com.renretix.access.AppInitManager
import com.renretix.access.AppInitSetterWrapper
import com.renretix.access.ExpiredDataDialogManager
import com.renretix.access.UserProvider
import com.renretix.access.deeplink.DynamicLinksManager
import com.renretix.access.deeplink.MigrationHelper
import com.renretix.access.splash.SplashViewModel
import com.renretix.services.core.AppInitialization
import com.renretix.services.core.AppUpdateRequestsImpl
import com.renretix.services.core.FlagsInitialization
import com.renretix.tracking.TrackingManager
import com.renretix.versioning.VersioningDialog
import com.renretix.versioning.VersioningManager
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The app start: the splash screen, app init and the dialogs it may show.
 */
val accessModule = module {
    // Singles: the init result and the pending update request are shared by the splash, its
    // retries and the versioning dialog.
    single { AppInitialization(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }

    single<AppUpdateRequests> { AppUpdateRequestsImpl() }

    single<ContextWrapper> { androidApplication() }

    single { TrackingManager }

    factory { AppInitManager(get(), get(), get(), get(), get(), get(), get(), get(), get()) }

    factory { AppInitSetterWrapper(get(), get()) }

    factory { FlagsInitialization(get(), get(), get()) }

    factory { UserProvider(get()) }

    factory { VersioningManager() }

    factory { MigrationHelper(get()) }

    factory { DynamicLinksManager(get(), get()) }

    factory { ExpiredDataDialogManager(get(), get()) }

    factory { VersioningDialog(get(), get()) }

    viewModel { SplashViewModel() }
}
