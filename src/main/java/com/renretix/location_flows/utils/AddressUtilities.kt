/*
 * Judges whether an address's coordinates and door number are usable, and picks the saved address
 * nearest to a position. Both public nearest-address overloads feed a private scan that filters
 * addresses with hasAPoint and measures them with CoordinatesUtil.distFrom. The CurrentState
 * overload also stores the match, even when it is null, as the home address in both the session
 * and the state.
 */
package com.renretix.location_flows.utils

import android.util.Log
import com.renretix.models.models.Session
import com.renretix.models.models.location.Address
import com.renretix.models.models.shopping.CurrentState
import com.renretix.location_flows.utils.CoordinatesUtil.distFrom
import com.renretix.location_flows.utils.CoordinatesUtil.isDefaultCoordinates

class AddressUtilities {
    companion object {
        private const val doorNumberRegExPattern = "^\\d+([ ]\\w+)?$"

        private const val DISTANCE_TO_MATCH = 400
        /**
         * Starting value for the running minimum, one above DISTANCE_TO_MATCH, so the first
         * address within 400 m always replaces it.
         */
        private const val MINIMUM_TO_MATCH = 401

        @JvmStatic
        fun checkValidCoordinates(address: Address): Boolean {

            var lat: Double? = null
            var lng: Double? = null
            try {
                lat = address.latitude?.toDouble()
                // If latitude fails to parse, longitude is never read and both stay null, which
                // gives false; if only longitude fails, a nonzero latitude still passes.
                lng = address.longitude?.toDouble()
            } catch (numberFormatException: NumberFormatException) {
                Log.e(
                    AddressUtilities::class.java.simpleName,
                    "wrong lat lng values for address",
                    numberFormatException
                )
            }

            return address.isValidated && !isDefaultCoordinates(lat, lng)
        }

        @JvmStatic
        fun hasAPoint(address: Address): Boolean {
            // This is stricter than checkValidCoordinates: lat "10" with lng "0" fails here but
            // does not count as default there.
            return isAPoint(address.latitude) && isAPoint(address.longitude)
        }

        @JvmStatic
        fun isAPoint(point: String?): Boolean {
            return !(point.isNullOrEmpty() || point.toDouble() == 0.0)
        }

        @JvmStatic
        fun nearFoundAddress(session: Session, latitude: Double, longitude: Double): Address? {
            val locations = session.myLocations
            return nearFoundAddress(locations, latitude, longitude)
        }

        @JvmStatic
        fun validateDoorNumber(doorNumberString: String?): Boolean {
            // "12" and "12 B" match; "12B", "12 B C" and null do not.
            return doorNumberString?.matches(Regex(doorNumberRegExPattern)) ?: false
        }

        @JvmStatic
        fun nearFoundAddress(
            session: Session,
            currentState: CurrentState,
            latitude: Double,
            longitude: Double
        ): Address? {
            // State addresses are used even when the list is empty, and session.myLocations only
            // when they are null. The !! needs one of the two to be non-null.
            var locations: List<Address>? = currentState.addresses
            if (locations == null) {
                locations = session.myLocations
            }
            val address: Address? = nearFoundAddress(locations!!, latitude, longitude)
            session.homeAddress = address
            currentState.homeAddress = address
            return address
        }

        // Closest address within DISTANCE_TO_MATCH meters, or null if none
        @JvmStatic
        private fun nearFoundAddress(addresses: List<Address>, latitude: Double, longitude: Double): Address? {
            var addressBest: Address? = null
            var minDistFrom: Double = MINIMUM_TO_MATCH.toDouble()

            for (mAddress in addresses) {
                if (hasAPoint(mAddress)) {
                    val distFrom = distFrom(
                        latitude, longitude,
                        mAddress.latitude?.toDouble()?: Double.NaN,
                        mAddress.longitude?.toDouble()?: Double.NaN
                    )

                    // Example: distances of 350 then 120 pick 120, and 450 is skipped. A later
                    // address at an equal distance leaves the earlier one in place.
                    if (distFrom <= DISTANCE_TO_MATCH && minDistFrom > distFrom) {
                        addressBest = mAddress
                        minDistFrom = distFrom
                    }
                }
            }
            return addressBest
        }
    }
}
