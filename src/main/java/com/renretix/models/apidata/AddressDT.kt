/*
 * Defines the address payload that Gson serializes, mapping each Kotlin property to the JSON key
 * in its @SerializedName, and converts a domain Address into it. Every property has a default, so
 * toDataModel can create an empty instance and then fill it. The validated property defaults to
 * false rather than null.
 */
package com.renretix.models.apidata

import com.google.gson.annotations.SerializedName
import com.renretix.models.models.location.Address

/**
 * Data transfer class for Address.
 */
data class AddressDT(
    @SerializedName("id")
    var addressID: Long? = null,
    @SerializedName("street")
    var addressStreet: String? = null,
    @SerializedName("doorNumber")
    var addressDoorNumber: String? = null,
    @SerializedName("complement")
    var addressComplement: String? = null,
    @SerializedName("latitude")
    var lat: Double? = null,
    @SerializedName("longitude")
    var lon: Double? = null,
    @SerializedName("phone")
    var addressPhone: String? = null,
    @SerializedName("area")
    var areaID: Long? = null,
    @SerializedName("zipCode")
    var addressZipCode: String? = null,
    @SerializedName("corner")
    var corner: String? = null,
    @SerializedName("notes")
    var notes: String? = null,
    @SerializedName("alias")
    var alias: String? = null,
    @SerializedName("validated")
    var validated: Boolean = false,
    @SerializedName("streetType")
    var streetTypeId :Long? = null
) {
    companion object {
        /**
         * Starts from a default instance and assigns all fourteen properties, so nullable values
         * in Address carry straight through as nulls.
         */
        fun toDataModel(address: Address): AddressDT {
            var addressToReturn = AddressDT()
            addressToReturn.addressID = address.id
            addressToReturn.addressStreet = address.street
            addressToReturn.addressDoorNumber = address.doorNumber
            addressToReturn.addressComplement = address.complement
            addressToReturn.lat = address.latitude?.toDouble()
            addressToReturn.lon = address.longitude?.toDouble()
            addressToReturn.addressPhone = address.phone
            // Only the area's id is sent, under the JSON key area; a null area gives a null
            // areaID.
            addressToReturn.areaID = address.area?.id
            addressToReturn.addressZipCode = address.zipCode
            addressToReturn.corner = address.corner
            addressToReturn.notes = address.notes
            addressToReturn.alias = address.alias
            addressToReturn.validated = address.isValidated
            // Both calls are safe calls, so a null streetType or a null id leaves streetTypeId
            // null, and otherwise the id is converted with toLong.
            addressToReturn.streetTypeId = address.streetType?.id?.toLong()

            return addressToReturn
        }
    }
}
