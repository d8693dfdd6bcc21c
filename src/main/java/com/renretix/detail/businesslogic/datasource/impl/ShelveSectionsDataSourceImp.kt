/*
 * Requests a menu's shelve sections through a service created by the API client, and lets the API
 * manager run the call. A success result goes to success unchanged, and any error becomes a call
 * to the no-argument error callback.
 */
package com.renretix.detail.businesslogic.datasource.impl

import com.renretix.detail.businesslogic.datasource.ShelveSectionsDataSource
import com.renretix.detail.businesslogic.service.ShelveSectionsServiceInterface
import com.renretix.detail.entities.network.request.GetShelveSectionsRequest
import com.renretix.models.results.GetMenuSectionsServiceResult
import com.renretix.servicecore.apiclients.manager.ApiManager
import com.renretix.servicecore.internal.core.ApiClient

internal class ShelveSectionsDataSourceImp(
    private val apiClient: ApiClient,
    private val apiManager: ApiManager
) : ShelveSectionsDataSource {

    override fun getShelveSections(
        request: GetShelveSectionsRequest,
        success: (GetMenuSectionsServiceResult) -> Unit,
        error: () -> Unit
    ) {
        val service = apiClient.create(ShelveSectionsServiceInterface::class, ShelveSectionsServiceInterface::getShelveSectionsAsync)
        // The third argument is always true here. The error handler drops the error's details, so
        // callers learn only that the request failed.
        apiManager.call(service.getShelveSectionsAsync(request.menuId, request.shopId, true), errorHandler = { error() }, successHandler = success)
    }
}
