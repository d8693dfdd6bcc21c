/*
 * Extends the base filter preference so the request parameter map also carries paging taken from
 * the current PagingManager. update replaces the query parameters and the paging manager together.
 */
package com.renretix.models.models.filter

import com.renretix.models.models.filter.shops.RestaurantsForFilterQueryParameters
import com.renretix.services.restaurantmanager.interfaces.PagingManager
import com.renretix.shoplist.services.BaseFilterPreference

class UserRestaurantFilterPreference(queryParameters: RestaurantsForFilterQueryParameters, var pagingManager: PagingManager?) : BaseFilterPreference(queryParameters) {

    val WS_PARAMETER_OFFSET = "offset"
    val WS_PARAMETER_MAX = "max"

    override fun addCommonFieldsInMap(map: MutableMap<String, String>?) {
        super.addCommonFieldsInMap(map)
        map?.let {
            // Adds paging only when both the map and pagingManager are non-null; offset 20 with
            // page size 10 adds offset=20 and max=10.
            pagingManager?.let {
                map.put(WS_PARAMETER_OFFSET, it.offset.toString())
                map.put(WS_PARAMETER_MAX, it.pageSize.toString())
            }
        }
    }

    fun update(queryParameters: RestaurantsForFilterQueryParameters, pagingManager: PagingManager?) {
        super.update(queryParameters)
        this.pagingManager = pagingManager
    }
}
