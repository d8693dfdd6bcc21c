/*
 * Supplies the API token, a set of base URLs and a way to store a new token. Only
 * trackingValidationService has a default body, which implementations may override.
 */
package com.renretix.servicecore.internal.core

interface ServiceProperties {

    fun getApiToken(): String

    fun wsgwBase(): String

    fun wsgw1(): String

    fun wsgw2(): String

    fun ws1(): String

    fun ws2(): String

    fun ws3(): String

    fun osws1(): String

    fun ws5(): String

    @Deprecated("move function to ImageUrlProvider")
    fun baseUrlImages(): String

    fun trackingValidationService(): String {
        return "https://tracking-validation.example/"
    }

    fun saveApiToken(newToken: String)
}
