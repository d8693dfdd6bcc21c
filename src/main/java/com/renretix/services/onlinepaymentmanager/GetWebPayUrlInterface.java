/*
 * Retrofit definition of a POST that sends a GetWebPayUrlDT as the request body and answers with a
 * GetWebPayUrlResult. The path is relative, and ServiceInfo sets only a name.
 */
package com.renretix.services.onlinepaymentmanager;

import com.renretix.models.apidata.GetWebPayUrlDT;
import com.renretix.models.results.GetWebPayUrlResult;
import com.renretix.services.core.ServiceInfo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

@ServiceInfo(name = "GetWebPayUrlClient")
public interface GetWebPayUrlInterface {

    @POST("payments/mercadopago/getExternalUrl")
    Observable<GetWebPayUrlResult> getWebPayUrl(@Body GetWebPayUrlDT webPayUrlDT);
}
