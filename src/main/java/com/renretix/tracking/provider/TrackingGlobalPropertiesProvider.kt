/*
 * Answers global tracking properties as strings, drawing login state from the session, device ids
 * from app properties and location from the location repository.
 */
package com.renretix.tracking.provider

import com.renretix.commons.properties.AppProperties
import com.renretix.commons.properties.TrackingGlobalProperties
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.models.Session
import com.renretix.tracking.utils.TrackingUtils

class TrackingGlobalPropertiesProvider(
    private val session: Session,
    private val appProperties: AppProperties,
    private val locationDataRepository: LocationDataRepository
) : TrackingGlobalProperties {
    /**
     * The interface default applies only when nobody is logged in.
     */
    override fun userId(): String = if (session.isLogged()) session.userId.toString() else super.userId()

    override fun deviceId(): String = appProperties.getDeviceId()

    override fun deviceIdLegacy(): String = appProperties.getDeviceIdLegacy()

    /**
     * Yields the text "true" or "false".
     */
    override fun isUserSignedIn(): String = session.isLogged().toString()

    override fun locationAddress(): String = TrackingUtils.getAddress(session, "not_yet")

    /**
     * A null city name falls back to the interface default, and country below does the same.
     */
    override fun locationCity(): String = locationDataRepository.cityName ?: super.locationCity()

    override fun locationCountry(): String = locationDataRepository.countryName ?: super.locationCountry()

    // A coordinate of 0.0 is treated as not yet known
    override fun locationLatitude(): String = if (locationDataRepository.currentLatitude != 0.0) locationDataRepository.currentLatitude.toString() else "not_yet"

    /**
     * The rule matches latitude: 0.0 gives "not_yet", while for example -34.9 gives "-34.9".
     */
    override fun locationLongitude(): String = if (locationDataRepository.currentLongitude != 0.0) locationDataRepository.currentLongitude.toString() else "not_yet"

    /**
     * The repository's current method is turned into text by TrackingUtils.
     */
    override fun locationMethod(): String = TrackingUtils.getLocationMethod(locationDataRepository.currentLocationMethod)
}
