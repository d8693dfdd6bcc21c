/*
 * Builds the URL of a country flag image. It picks the production or staging image folder from the
 * build info and puts the country code into the file name template.
 */
package com.renretix.useraccount.v2.domain.flag

import com.renretix.useraccount.v2.domain.service.BuildInfoProvider

class FlagUrlBuilder(private val buildInfoProvider: BuildInfoProvider) {

    fun build(countryCode: String): String {
        val imagePath = if (buildInfoProvider.isProd) IMAGES_PATH_PROD else IMAGES_PATH_STG
        // The code goes in unescaped. "xx" in prod ends in renretix/flags/flag-xx.png.
        return "$IMAGES_BASE_URL$imagePath${FILE_NAME.replace(COUNTRY_CODE, countryCode)}"
    }

    companion object {
        private const val IMAGES_BASE_URL = "https://images.taltedex.io/image/"
        private const val IMAGES_PATH_PROD = "renretix/flags/"
        private const val IMAGES_PATH_STG = "renretix-staging/flags/"
        private const val FILE_NAME = "flag-{COUNTRY_CODE}.png"
        /**
         * This must match the placeholder text in FILE_NAME exactly. Otherwise replace finds
         * nothing and every URL ends in the unfilled template.
         */
        private const val COUNTRY_CODE = "{COUNTRY_CODE}"
    }
}
