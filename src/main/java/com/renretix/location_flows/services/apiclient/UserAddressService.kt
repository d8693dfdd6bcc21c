/*
 * Retrofit declarations for the user's saved addresses: list, create and update. Each returns a
 * Deferred and carries the parse-version, cache and WS3 annotations. Create and update send the
 * address as an AddressDT body and get back a SaveAddressResult.
 */
package com.renretix.location_flows.services.apiclient

import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.models.apidata.AddressDT
import com.renretix.models.results.GetSavedAddressResult
import com.renretix.services.usermanager.SaveAddressResult
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.utils.UrlProvider
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The logged-in user's saved addresses.
 */
interface UserAddressService {

    /**
     * A null countryId is left out of the query, so the request becomes plain users/addresses.
     */
    @GET("users/addresses")
    @ParseVersion
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS3)
    fun getUserAddressesAsync(@Query("countryId") countryId: Long?): Deferred<GetSavedAddressResult>

    /**
     * POST to the collection creates the address; the server's reply is a SaveAddressResult.
     */
    @POST("users/addresses")
    @ParseVersion
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS3)
    fun saveValidatedAddressAsync(@Body newAddress: AddressDT): Deferred<SaveAddressResult>

    /**
     * id fills the path, e.g. 42 gives users/addresses/42, and the body is the same AddressDT as
     * for creating. Retrofit rejects a null path value, so id must be set.
     */
    @PUT("users/addresses/{id}")
    @ParseVersion
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS3)
    fun updateValidatedAddressAsync(
        @Path("id") id: Long?,
        @Body newAddress: AddressDT
    ): Deferred<SaveAddressResult>
}
