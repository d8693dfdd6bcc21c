/*
 * Converts service-layer results into domain entities, and converts domain places and
 * reverse-geocoded addresses into Street models. Each function copies fields one by one and shares
 * no state. The Street conversions create an empty Street and then fill it in with apply.
 */
package com.renretix.location_flows.extensions

import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.location_flows.businesslogic.entities.domain.autocomplete.Place
import com.renretix.location_flows.businesslogic.entities.domain.autocomplete.Prediction
import com.renretix.location_flows.businesslogic.entities.domain.location.LocationDataForCoordinates
import com.renretix.location_flows.businesslogic.entities.domain.reverse.ReverseGeoCodedAddress
import com.renretix.models.results.ServerCitiesResult
import com.renretix.location_flows.services.dtos.PlaceResult
import com.renretix.location_flows.services.dtos.ReverseGeoCodingResult
import com.renretix.models.models.location.Street

/**
 * Copies every field to the field of the same name, with none renamed or derived.
 */
fun PlaceResult.toDomainEntity(): Place = Place(
    id = id,
    address = address,
    areaId = areaId,
    areaName = areaName,
    cityId = cityId,
    countryId = countryId,
    door = door,
    latitude = latitude,
    longitude = longitude,
    street = street,
)

fun Place.toStreet(): Street = Street().apply {
    name = street
    number = door
    // The this@toStreet label is needed because, inside apply, a bare latitude refers to the
    // Street's own property, so the line would assign that property to itself. The coordinate is
    // stored as its toString text.
    latitude = this@toStreet.latitude.toString()
    longitude = this@toStreet.longitude.toString()
}

fun ServerCitiesResult.toDomainEntity() = LocationDataForCoordinates(
    city = city,
    country = country
)

/**
 * The DTO type is written out in full because the domain Prediction is imported under the same
 * simple name.
 */
fun com.renretix.location_flows.services.dtos.Prediction.toDomainEntity(): Prediction = Prediction(
    description = description,
    placeId = placeId
)

/**
 * Renames fields to the domain names: latitude and longitude become lat and lng, address becomes
 * displayAddress, and door becomes doorNumber.
 */
fun ReverseGeoCodingResult.toDomainEntity(): ReverseGeoCodedAddress {
    return ReverseGeoCodedAddress(
        lat = latitude,
        lng = longitude,
        displayAddress = address,
        streetName = street,
        cityId = cityId,
        countryId = countryId,
        areaId = areaId,
        areaName = areaName,
        doorNumber = door,
        optionalDoorNumber = optionalDoorNumber
    )
}

fun ReverseGeoCodedAddress.toStreet(): Street = Street().apply {
    name = streetName
    number = doorNumber.toNotNullable()
    // No this@ label is needed here because lat and lng do not clash with Street's property names.
    latitude = lat.toString()
    longitude = lng.toString()
}
