/*
 * Legacy Retrofit contract that posts a contact message on the default WS3 base.
 */
package com.renretix.services.contactmanager;

import com.renretix.models.apidata.ContactMessageDT;
import com.renretix.models.results.ContactMessageResult;
import com.renretix.services.core.ServiceInfo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

@ServiceInfo(name = "ContactMessageClient")
public interface ContactMessageInterface {

    /**
     * Returns a Call rather than an Observable, so the caller runs it with execute or enqueue.
     */
    @POST("contact/messages")
    Call<ContactMessageResult> postMessage(@Body ContactMessageDT message);
}
