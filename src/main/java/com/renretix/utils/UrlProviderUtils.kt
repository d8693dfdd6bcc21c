/*
 * Loads the URL configuration once from a bundled JSON asset, picks the demo or regular set by
 * build flavor, and looks up per-country URLs using the stored country code.
 */
package com.renretix.utils

import com.google.gson.Gson
import com.renretix.activities.RenreTix
import com.renretix.extensions.convertToString
import com.renretix.models.models.utils.UrlEnvironment
import com.renretix.models.models.utils.UrlProvider

import java.io.IOException

object UrlProviderUtils {

    private const val JSON_ASSET = "url/url_provider.json"

    @JvmStatic
    val urls: UrlProvider? by lazy {
        provideUrls()
    }

    private fun provideUrls(): UrlProvider? {
        return try {
            val assetManager = RenreTix
                .getAppContext()
                .assets

            Gson().fromJson(assetManager.open(JSON_ASSET).convertToString(), UrlEnvironment::class.java)
                .getUrl(BuildConfigUtils.isDemoFlavor())

        } catch (ioException: IOException) {
            ioException.printStackTrace()
            null
        }
    }

    fun getAlanURL(): String? = urls?.get(Preferences.countryCode)?.chatAlan

    fun getCountryURL(): String? = urls?.get(Preferences.countryCode)?.generic
}
