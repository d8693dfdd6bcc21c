/*
 * Retrofit GET on users/addresses. The primitive countryId is always sent, so country 4 requests
 * users/addresses?countryId=4.
 */
package com.renretix.services.usermanager;

import com.renretix.models.results.GetSavedAddressResult;
import com.renretix.services.core.ServiceInfo;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The user's saved addresses in a country.
 */
@ServiceInfo(name = "AddressesClient", url = "https://mobile-api.example/mobile/v3/")
public interface AddressesInterface {

    @GET("users/addresses")
    Observable<GetSavedAddressResult> getUserAddresses(@Query("countryId") long countryId);
}
