/*
 * Gives the service layer its fixed endpoint roots, an API token kept in Preferences and an image
 * root chosen by screen density. The token round-trips through Preferences, so the value passed to
 * saveApiToken is what later getApiToken calls return.
 */
package com.renretix.global.properties

import android.content.Context
import android.util.DisplayMetrics
import com.renretix.models.extensions.empty
import com.renretix.servicecore.internal.core.ServiceProperties
import com.renretix.utils.Preferences

internal class ServicePropertiesImpl(private val context: Context) : ServiceProperties {

    override fun wsgwBase(): String {
        return "https://client-api-gateway.example/"
    }

    override fun ws1() = "https://mobile-api.example/mobile/v1/"

    override fun ws2() = "https://mobile-api.example/mobile/v2/"

    override fun ws3() = "https://mobile-api.example/mobile/v3/"

    override fun ws5() = "https://mobile-api.example/mobile/v5/"

    override fun osws1() = "https://order-status-service.example/v1/"

    override fun wsgw1() = "https://client-api-gateway.example/v1/"

    override fun wsgw2() = "https://client-api-gateway.example/v2/"

    /**
     * With no stored token this yields an empty string, never null.
     */
    override fun getApiToken(): String = Preferences.apiToken ?: String.empty()

    override fun saveApiToken(newToken: String) {
        Preferences.apiToken = newToken
    }

    override fun baseUrlImages(): String {
        // Checks run from low to high against the Android constants DENSITY_LOW (120) and
        // DENSITY_HIGH (240): a 160 dpi screen gets the medium folder, while 480 dpi falls through
        // to the full-size folder.
        val dpi: Int = context.resources.displayMetrics.densityDpi
        return when {
            dpi <= DisplayMetrics.DENSITY_LOW -> "https://images.example/restaurants/small/"
            dpi <= DisplayMetrics.DENSITY_HIGH -> "https://images.example/restaurants/medium/"
            else -> "https://images.example/restaurants/"
        }
    }
}
