package com.renretix.presenters.search.model

import com.renretix.models.models.location.AddressSearch
import com.renretix.models.models.location.Area
import com.renretix.models.models.location.City
import com.renretix.models.models.location.Country
import com.renretix.models.models.location.StreetType

/**
 * What the search screen has chosen so far. One instance is shared by the search presenters.
 */
class SearchState {
    var country: Country? = null
    var city: City? = null
    var area: Area? = null
    var streetType: StreetType? = null
    var searchedAddress: AddressSearch? = null
    var isGpsNotification: Boolean = false
}
