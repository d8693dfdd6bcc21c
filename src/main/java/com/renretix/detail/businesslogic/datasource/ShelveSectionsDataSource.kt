/*
 * Requests a menu's shelve sections, delivering the result to success or reporting failure through
 * the no-argument error callback.
 */
package com.renretix.detail.businesslogic.datasource

import com.renretix.detail.entities.network.request.GetShelveSectionsRequest
import com.renretix.models.results.GetMenuSectionsServiceResult

interface ShelveSectionsDataSource {
    fun getShelveSections(
        request: GetShelveSectionsRequest,
        success: (GetMenuSectionsServiceResult) -> Unit,
        error: () -> Unit
    )
}
