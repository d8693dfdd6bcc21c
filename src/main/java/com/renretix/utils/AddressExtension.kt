/*
 * Counts the session's validated locations as "validated/total", so 2 of 3 gives "2/3"; no list
 * gives "0/0".
 */
package com.renretix.utils

import com.renretix.models.models.Session

object AddressExtension {

    @JvmStatic
    fun getQuantityMatchedAddress(session: Session): String {
        val myLocations = session.myLocations ?: return "0/0"

        return myLocations.fold(0) { sum, address -> if (address.isValidated) sum + 1 else sum }
            .toString() + "/" + myLocations.size

    }
}
