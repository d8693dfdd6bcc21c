/*
 * DELETE on users/addresses, with the ids passed as one ids query string; it returns a Retrofit
 * Call.
 */
package com.renretix.services.usermanager;

import com.renretix.models.results.DeleteAddressResult;
import com.renretix.services.core.ServiceInfo;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Query;

@ServiceInfo(name = "DeleteAddressClient")
public interface DeleteAddressInterface {

    @DELETE("users/addresses")
    Call<DeleteAddressResult> deleteAddresses(@Query("ids") String addressIds);
}
