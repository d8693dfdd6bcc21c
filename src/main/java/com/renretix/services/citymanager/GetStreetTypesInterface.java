/*
 * Legacy Retrofit contract for the street types of a country on the default WS3 base.
 */
package com.renretix.services.citymanager;

import com.renretix.models.models.location.StreetType;
import com.renretix.services.core.ServiceInfo;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

@ServiceInfo(name = "GetStreetTypesClient")
public interface GetStreetTypesInterface {

    /**
     * The answer is read as a bare list of StreetType, with no result wrapper.
     */
    @GET("countries/{countryId}/streetTypes")
    Observable<List<StreetType>> getStreetTypes(@Path("countryId") long countryId);
}
