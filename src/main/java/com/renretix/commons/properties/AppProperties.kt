/*
 * Exposes facts about the running app for other code to query: debug and flavor flags, name,
 * domain, version, platform, notification icon and device identifiers.
 */
package com.renretix.commons.properties

interface AppProperties {
    fun isAppDebug(): Boolean

    fun shouldCallConfig(): Boolean

    fun isDemoFlavor(): Boolean

    fun isNightFlavor(): Boolean

    fun getAppName(): String

    fun getAppDomain(): String

    fun appParamId(): String

    fun appDBName(): String

    fun getVersionName(): String

    fun getVersionCode(): Long

    fun getAppPlatform(): AppPlatform

    fun getAppNotificationIcon(): Int

    fun getSolidityFlavor(): String

    fun getDeviceIdLegacy(): String

    fun getDeviceId(): String

    /**
     * Returns the data of the device as a string.
     */
    fun getDeviceData(): String

    /**
     * Takes the platform to test, while getAppPlatform() returns the current one.
     */
    fun isThisPlatform(platform: AppPlatform): Boolean
}
