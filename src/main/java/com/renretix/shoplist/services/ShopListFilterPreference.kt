/*
 * Adds two optional paging managers to the base filter preference, one for the shop list and one
 * for the swimlanes, and writes their offset and page size into the request map next to the common
 * fields. update swaps the query parameters and both managers in one call. A null manager leaves
 * its two keys out of the map; a null map receives nothing.
 */
package com.renretix.shoplist.services

import com.renretix.models.models.filter.shops.RestaurantsForFilterQueryParameters
import com.renretix.services.restaurantmanager.interfaces.PagingManager

/**
 * The filters of the shop list, with the pages of its list and of its swimlanes.
 */
class ShopListFilterPreference(
    queryParameters: RestaurantsForFilterQueryParameters,
    var pagingManager: PagingManager?,
    var swimlanesPagingManager: PagingManager?
) : BaseFilterPreference(queryParameters) {

    override fun addCommonFieldsInMap(map: MutableMap<String, String>?) {
        // The base fields are written first, so any base key with one of these names would be
        // overwritten here.
        super.addCommonFieldsInMap(map)
        map?.let {
            pagingManager?.let {
                // Example: offset 20 and page size 10 become "offset" = "20" and "max" = "10", as
                // strings.
                map[WS_PARAMETER_OFFSET] = it.offset.toString()
                map[WS_PARAMETER_MAX] = it.pageSize.toString()
            }
            swimlanesPagingManager?.let {
                // The swimlane values go under their own keys, so both pagings can travel in the
                // same map.
                map[WS_PARAMETER_OFFSET_SWIMLANES] = it.offset.toString()
                map[WS_PARAMETER_MAX_SWIMLANES] = it.pageSize.toString()
            }
        }
    }

    fun update(queryParameters: RestaurantsForFilterQueryParameters, pagingManager: PagingManager?, swimlanesPagingManager: PagingManager?) {
        super.update(queryParameters)
        this.pagingManager = pagingManager
        this.swimlanesPagingManager = swimlanesPagingManager
    }

    companion object {
        private const val WS_PARAMETER_OFFSET = "offset"
        private const val WS_PARAMETER_MAX = "max"
        private const val WS_PARAMETER_OFFSET_SWIMLANES = "offsetSwimlanes"
        private const val WS_PARAMETER_MAX_SWIMLANES = "maxSwimlanes"
    }
}
