/*
 * Form-encoded POST to users/changeEmail carrying newEmail and password as fields. It returns a
 * Retrofit Call rather than an Observable, so the caller runs it.
 */
package com.renretix.services.usermanager;

import com.renretix.models.results.ChangeUserEmailResult;
import com.renretix.services.core.ServiceInfo;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

@ServiceInfo(name = "ChangeUserEmailClient")
public interface ChangeUserEmailInterface {

    @FormUrlEncoded
    @POST("users/changeEmail")
    Call<ChangeUserEmailResult> postChangeEmail(@Field("newEmail") String newEmail, @Field("password") String password);
}
