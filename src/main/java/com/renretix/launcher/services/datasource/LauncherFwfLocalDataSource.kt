package com.renretix.launcher.services.datasource

/**
 * Holds an enabled or disabled state per launcher flag name.
 */
interface LauncherFwfLocalDataSource {
    suspend fun add(flagName: String, enable: Boolean)
    suspend fun isEnable(flagName: String): Boolean
}
