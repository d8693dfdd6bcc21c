/*
 * Derives the app's URI scheme from the current platform, read from Koin on every access, and
 * builds an internal variant by prefixing that scheme.
 */
package com.renretix.commons.flows

import com.renretix.commons.properties.AppPlatform
import com.renretix.commons.properties.AppProperties
import org.koin.java.KoinJavaComponent

interface Flow {

    private val appProperties: AppProperties
        get() = KoinJavaComponent.get(AppProperties::class.java)

    val scheme: String
        get() {
            // The when is exhaustive over AppPlatform, so a new platform won't compile until it is
            // mapped here.
            return when (appProperties.getAppPlatform()) {
                AppPlatform.PEYA -> "renretix"
                AppPlatform.DOMI -> "domicilios"
                AppPlatform.APP24 -> "appetito24"
            }
        }

    /**
     * For example, PEYA yields internal-renretix.
     */
    val internalScheme: String
        get() = "internal-$scheme"

}
