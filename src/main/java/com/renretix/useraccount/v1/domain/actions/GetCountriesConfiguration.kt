/*
 * Loads the country list from CountryRepository and sets each country's flagUrl in place before
 * emitting it.
 */
package com.renretix.useraccount.v1.domain.actions

import com.renretix.commons.properties.AppProperties
import com.renretix.useraccount.v1.domain.model.Country
import com.renretix.useraccount.v1.domain.model.CountryRepository
import io.reactivex.Single

/**
 * The countries with the url of their flag image (staging images on debug builds).
 */
class GetCountriesConfiguration(
    private val countryRepository: CountryRepository,
    private val appProperties: AppProperties
) {
    /**
     * onEach changes and returns the same list, so the emitted Country objects are the ones the
     * repository supplied.
     */
    operator fun invoke(): Single<List<Country>> =
        countryRepository.getCountriesConfiguration().map { countries ->
            countries.onEach { it.flagUrl = flagUrl(it.code.orEmpty()) }
        }

    /**
     * Uses the staging folder when AppProperties reports a debug app, and the production folder
     * otherwise. It then appends flag-<code>.png with the code lowercased: ES gives flag-es.png,
     * and a null code, already turned into an empty string, gives flag-.png.
     */
    private fun flagUrl(code: String): String {
        val path = if (appProperties.isAppDebug()) IMAGES_PATH_STG else IMAGES_PATH_PROD
        return "$IMAGES_BASE_URL${path}flag-${code.lowercase()}.png"
    }

    companion object {
        private const val IMAGES_BASE_URL = "https://images.taltedex.io/image/"
        private const val IMAGES_PATH_PROD = "renretix/flags/"
        private const val IMAGES_PATH_STG = "renretix-staging/flags/"
    }
}
