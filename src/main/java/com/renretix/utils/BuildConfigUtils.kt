/*
 * Flavor checks compare against the fixed name "production", so isDemoFlavor and isNightFlavor
 * return false and isProductionFlavor returns true. The client id and white-label flag are also
 * constants.
 */
package com.renretix.utils

object BuildConfigUtils {

    const val PEYA_APP: String = "peya"
    val APP24_APP: String = "app24"
    val DOMI_APP: String = "domi"
    private val NIGHT: String = "night"
    private val STAGING: String = "staging"

    // "production" is the flavor of this build
    @JvmStatic
    fun isDemoFlavor(): Boolean = "production" == STAGING

    @JvmStatic
    fun isNightFlavor(): Boolean = "production" == NIGHT

    @JvmStatic
    val isProductionFlavor: Boolean
        get() = !(isNightFlavor() || isDemoFlavor())

    val appClient: String
        get() = "wl_android_Appetito24"

    @JvmStatic
    val isWhiteLabel: Boolean
        get() = false


    /**
     * The match ignores case, so "APP24" and "App24" both give true.
     */
    @JvmStatic
    fun isThisPlatform(appId: String): Boolean = "app24".equals(appId, true)
}
