/*
 * Keeps flag states in an in-memory map for this instance's lifetime; an unknown flag reads as
 * disabled, and adding a flag again overwrites its state.
 */
package com.renretix.launcher.services.apiclient

import android.util.ArrayMap
import com.renretix.launcher.services.datasource.LauncherFwfLocalDataSource

internal class LauncherFwfCacheDataSource : LauncherFwfLocalDataSource {

    private val cache = ArrayMap<String, Boolean>()

    override suspend fun add(flagName: String, enable: Boolean) {
        cache[flagName] = enable
    }

    override suspend fun isEnable(flagName: String): Boolean = cache[flagName] ?: false
}
