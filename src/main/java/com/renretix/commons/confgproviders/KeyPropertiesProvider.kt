package com.renretix.commons.confgproviders

import com.renretix.commons.properties.AppProperties

/**
 * The access keys of the outside services, by flavor.
 */
class KeyPropertiesProvider(private val appProperties: AppProperties) {

    /**
     * The key of the feature flag service for the given API version; demo builds use the staging key.
     */
    fun getFwfToken(apiVersion: String): String =
        if (appProperties.isDemoFlavor()) "FWF_${apiVersion.uppercase()}_STAGING_TOKEN_PLACEHOLDER"
        else "FWF_${apiVersion.uppercase()}_PROD_TOKEN_PLACEHOLDER"
}
