/*
 * Fills a PeyaKoinApplication from the block, then starts global Koin or, if it is already
 * running, just loads its modules; returns the global instance.
 */
package com.renretix.models.extensions

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin

/**
 * Init Koin for Application
 */
fun startKoinPeya(declaration: PeyaKoinApplication.() -> Unit): KoinApplication {
    val ca = PeyaKoinApplication().apply(declaration)
    if (GlobalContext.getOrNull() == null) {
        startKoin {
            androidLogger(ca.level)
            // A missing context fails only on first start; later calls ignore the context and
            // logger level.
            androidContext(ca.context ?: throw Exception("androidContext must be set in startKoinPeya"))
            modules(ca.moduleList)
        }
    } else {
        GlobalContext.get().modules(ca.moduleList)
    }
    return GlobalContext.get()
}
