/*
 * Sends a user's saved addresses to and from the server through asynchronous calls: fetching them,
 * creating one and updating one. Each method asks apiClient for a UserAddressService proxy tied to
 * the one service method it uses, calls that method to get a deferred request, and passes the
 * request to apiManager.call along with the caller's callbacks. Before sending, create and update
 * convert the domain Address into an AddressDT and may replace its area id.
 */
package com.renretix.location_flows.services.apiclient

import com.renretix.models.results.GetSavedAddressResult
import com.renretix.services.usermanager.SaveAddressResult
import com.renretix.models.apidata.AddressDT
import com.renretix.models.errors.ServiceError
import com.renretix.models.models.location.Address
import com.renretix.servicecore.apiclients.manager.ApiManager
import com.renretix.servicecore.internal.core.ApiClient

class UserAddressApiClientImpl(
    private val apiClient: ApiClient,
    private val apiManager: ApiManager,
) : UserAddressApiClient {

    override fun getUserAddresses(
        countryId: Long?,
        onSuccess: ((result: GetSavedAddressResult) -> Unit)?,
        onError: ((error: ServiceError) -> Unit)?,
        onFinish: (() -> Unit)?
    ) {
        val apiInterface = apiClient.create(UserAddressService::class, UserAddressService::getUserAddressesAsync)
        val useCase = apiInterface.getUserAddressesAsync(countryId)
        // onError and onFinish are passed through unchanged and may be null. The success result
        // goes to onSuccess only when onSuccess is non-null.
        apiManager.call(
            deferred = useCase,
            errorHandler = onError,
            completionHandler = onFinish,
            successHandler = {
                onSuccess?.invoke(it)
            }
        )
    }

    override fun createValidatedAddress(
        address: Address,
        areaIdToOverride: Long?,
        onSuccess: ((result: SaveAddressResult) -> Unit)?,
        onError: ((error: ServiceError) -> Unit)?,
        onFinish: (() -> Unit)?
    ) {
        // A null areaIdToOverride keeps whatever areaID toDataModel produced. A value such as 7
        // overwrites it, so areaID becomes 7.
        val addressDT = AddressDT.toDataModel(address).apply { areaIdToOverride?.let { areaID = it } }
        val apiInterface = apiClient.create(UserAddressService::class, UserAddressService::saveValidatedAddressAsync)
        val useCase = apiInterface.saveValidatedAddressAsync(newAddress = addressDT)
        apiManager.call(
            deferred = useCase,
            errorHandler = onError,
            completionHandler = onFinish,
            successHandler = {
                onSuccess?.invoke(it)
            }
        )
    }

    override fun updateValidatedAddress(
        address: Address,
        areaIdToOverride: Long?,
        onSuccess: ((result: SaveAddressResult) -> Unit)?,
        onError: ((error: ServiceError) -> Unit)?,
        onFinish: (() -> Unit)?
    ) {
        val addressDT = AddressDT.toDataModel(address)
        // The id is read from the domain Address and sent as its own argument, apart from the
        // body.
        val id = address.id
        // This uses the same override rule as createValidatedAddress, applied after conversion so
        // that it replaces the converted area id.
        areaIdToOverride?.let { addressDT.areaID = it }
        val apiInterface = apiClient.create(UserAddressService::class, UserAddressService::updateValidatedAddressAsync)
        val useCase = apiInterface.updateValidatedAddressAsync(
            id = id,
            newAddress = addressDT
        )
        apiManager.call(
            deferred = useCase,
            errorHandler = onError,
            completionHandler = onFinish,
            successHandler = {
                onSuccess?.invoke(it)
            }
        )
    }
}
