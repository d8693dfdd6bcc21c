package com.renretix.models.extensions

import android.content.Context
import org.koin.core.logger.Level
import org.koin.core.module.Module

/**
 * Koin Application configuration that is filled in by the [startKoinPeya] function
 */
class PeyaKoinApplication {
    internal var context: Context? = null
    /**
     * Replaced, not appended: only the last modules call counts. Not named modules: in the one
     * build that holds every part, an internal property of that name would hide the DI classes'
     * own `modules` lists inside startKoinPeya's block.
     */
    internal var moduleList = emptyList<Module>()
    /**
     * INFO unless androidLogger is called.
     */
    internal var level: Level = Level.INFO

    fun androidContext(context: Context) {
        this.context = context
    }

    fun androidLogger(level: Level) {
        this.level = level
    }

    fun modules(module: Module) {
        modules(listOf(module))
    }

    fun modules(modules: List<Module>) {
        this.moduleList = modules
    }
}
