/*
 * Gives tracking code user, location, currency and device values as strings, each with a default,
 * so an implementer overrides only the values it has.
 */
package com.renretix.commons.properties

@Deprecated("This must be used only until all squads start handling their variables globally")
interface TrackingGlobalProperties {
    fun userId(): String = NOT_YET

    /**
     * Returns the string "false", not a Boolean, as its default.
     */
    fun isUserSignedIn(): String = FALSE

    fun locationCountry(): String = NOT_YET

    fun locationAddress(): String = NOT_YET

    fun locationCity(): String = NOT_YET

    fun locationLatitude(): String = NOT_YET

    fun locationLongitude(): String = NOT_YET

    fun locationMethod(): String = NOT_YET

    fun currencyCode(): String = NOT_YET

    fun deviceId(): String = NOT_YET

    fun deviceIdLegacy(): String = NOT_YET

    companion object {
        /**
         * Public, so callers can tell whether a value is still the default.
         */
        const val NOT_YET = "not_yet"
        private const val FALSE = "false"
    }
}
