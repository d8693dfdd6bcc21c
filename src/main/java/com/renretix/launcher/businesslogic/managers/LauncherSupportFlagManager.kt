/*
 * Stores an enabled value per flag name and answers whether a flag is enabled.
 */
package com.renretix.launcher.businesslogic.managers

interface LauncherSupportFlagManager {
    fun addEnableValue(flag: String, enable: Boolean)

    fun isEnable(flag: String): Boolean
}
