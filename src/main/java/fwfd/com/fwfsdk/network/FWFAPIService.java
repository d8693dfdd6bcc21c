/*
 * Retrofit contract for the feature endpoints. Both calls use PUT, send the secret in the
 * Authorization header and a debug flag in the Isdebug header.
 */
package fwfd.com.fwfsdk.network;

import com.google.gson.JsonObject;

import fwfd.com.fwfsdk.model.db.FWFUserAttributes;
import fwfd.com.fwfsdk.network.features.FWFGetFeaturesRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface FWFAPIService {

    /**
     * The feature key fills the path, the user attributes become the body, and the reply maps onto
     * FWFPut.
     */
    @PUT("features/{key}")
    Call<FWFPut> getFWFFeature(@Path("key") String featureKey, @Body FWFUserAttributes model,
                                 @Header("Authorization") String secretKey, @Header("Isdebug") String isDebug);

    /**
     * Batch request, answered as a raw JsonObject rather than a typed model.
     */
    @PUT("features")
    Call<JsonObject> getFWFFeatures(@Body FWFGetFeaturesRequest model, @Header("Authorization") String secretKey,
                             @Header("Isdebug") String isDebug);

}
