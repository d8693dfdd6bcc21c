/*
 * Holds the chosen location method, null until something assigns it.
 */
package com.renretix.models.location.state

import com.renretix.models.enums.LocationMethod

class LocationState {

    var locationMethod: LocationMethod? = null
}
