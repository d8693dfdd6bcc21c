/*
 * Thin pass-through over a flag data source: writes and reads go straight to it, so its storage
 * and default rules apply.
 */
package com.renretix.launcher.services.repositories

import com.renretix.launcher.services.datasource.LauncherFwfLocalDataSource

class LauncherFlagsRepository(private val localDataSource: LauncherFwfLocalDataSource) {

    suspend fun addEnableValue(flag: String, enable: Boolean) = localDataSource.add(flag, enable)

    suspend fun isEnable(flag: String): Boolean = localDataSource.isEnable(flag)
}
