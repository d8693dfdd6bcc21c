/*
 * A POST to users/addresses sends the AddressDT as request body. A PUT sends the same body to
 * users/addresses/{addressId}, so address 12 goes to users/addresses/12. Both calls yield
 * SaveAddressResult.
 */
package com.renretix.services.usermanager

import com.renretix.models.apidata.AddressDT
import com.renretix.services.core.ServiceInfo
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Saving an address, reached through ConnectionManager clients of this interface.
 */
@ServiceInfo(name = "SaveAddressClient")
interface SaveAddressInterface {

    @POST("users/addresses")
    fun saveAddress(@Body address: AddressDT): Observable<SaveAddressResult>

    @PUT("users/addresses/{addressId}")
    fun updateAddress(@Path("addressId") addressId: Long?, @Body address: AddressDT): Observable<SaveAddressResult>
}
