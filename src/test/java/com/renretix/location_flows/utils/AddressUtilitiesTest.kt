/*
 * Checks three rules from `AddressUtilities`. The first picks the closest saved address within 400
 * m of a point, the second limits which door numbers are accepted, and the third decides when an
 * address's coordinates count as usable. Addresses are built with string coordinates and a
 * validated flag.
 */
package com.renretix.location_flows.utils

import com.renretix.models.models.Session
import com.renretix.models.models.location.Address
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AddressUtilitiesTest {

    /**
     * Coordinates are given as strings, as the `Address` builder takes them, and `validated`
     * defaults to true so that only one case has to change it.
     */
    private fun address(lat: String, lng: String, validated: Boolean = true): Address =
        Address.Builder().latitude(lat).longitude(lng).validated(validated).build()

    @Test
    fun nearFoundAddressTakesTheClosestSavedAddressWithin400Meters() {
        // 0.001 degrees of latitude is about 111 m.
        val far = address("-34.9100", "-56.1600") // about 1.1 km
        val near = address("-34.9010", "-56.1600") // about 111 m
        val nearer = address("-34.9005", "-56.1600") // about 56 m
        val noPoint = address("0", "0")
        // `noPoint` comes first in the list, but at (0, 0) it is thousands of kilometres from the
        // query point and is never the closest.
        val session = Session().apply { myLocations = arrayListOf(noPoint, far, near, nearer) }

        // `nearer` (about 56 m) wins over `near` (about 111 m) even though `near` comes first in
        // the list. `assertSame` requires the very instance stored in the session.
        assertSame(nearer, AddressUtilities.nearFoundAddress(session, -34.9, -56.16))
        // Only addresses farther than 400 m: none is taken.
        session.myLocations = arrayListOf(far, address("-34.9040", "-56.1600")) // about 445 m
        // About 445 m is past the 400 m limit, so neither address qualifies and the result is
        // null.
        assertNull(AddressUtilities.nearFoundAddress(session, -34.9, -56.16))
    }

    @Test
    fun doorNumberIsDigitsWithAnOptionalWordAfterOneSpace() {
        // Digits alone, or digits, one space and a word, pass; a hyphen, a word first, the empty
        // string and null are all rejected.
        assertTrue(AddressUtilities.validateDoorNumber("123"))
        assertTrue(AddressUtilities.validateDoorNumber("123 B"))
        assertFalse(AddressUtilities.validateDoorNumber("12-B"))
        assertFalse(AddressUtilities.validateDoorNumber("B 12"))
        assertFalse(AddressUtilities.validateDoorNumber(""))
        assertFalse(AddressUtilities.validateDoorNumber(null))
    }

    @Test
    fun coordinatesAreValidOnlyOnAValidatedAddressAwayFromZero() {
        assertTrue(AddressUtilities.checkValidCoordinates(address("-34.9", "-56.16")))
        // A single zero coordinate is still a point.
        assertTrue(AddressUtilities.checkValidCoordinates(address("0", "-56.16")))
        // Both coordinates being zero counts as no point, while a single zero coordinate is
        // accepted.
        assertFalse(AddressUtilities.checkValidCoordinates(address("0", "0")))
        // Valid coordinates are not enough on their own: an address that is not validated fails.
        assertFalse(AddressUtilities.checkValidCoordinates(address("-34.9", "-56.16", validated = false)))
        // Text that is not a number counts as no coordinate.
        assertFalse(AddressUtilities.checkValidCoordinates(address("north", "west")))
    }
}
