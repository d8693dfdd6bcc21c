/*
 * Declares a Koin module that holds one shared instance of each of four helpers, plus an Infosec
 * built from those helpers.
 */
package com.renretix.infosec.injection

import com.renretix.infosec.utils.BuildWrapper
import com.renretix.infosec.utils.FileUtils
import com.renretix.infosec.utils.Infosec
import com.renretix.infosec.utils.InfosecImpl
import com.renretix.infosec.utils.SecureWrapper
import com.renretix.infosec.utils.TrackingManagerWrapper
import org.koin.dsl.module

val infosecModule = module {
    single { FileUtils() }
    single { SecureWrapper() }
    single { TrackingManagerWrapper() }
    single { BuildWrapper() }
    // Each get() is resolved by its constructor parameter type from the singles declared above.
    single<Infosec> { InfosecImpl(get(), get(), get(), get()) }
}
