/*
 * Form-encoded POST to users/changePassword sending newPassword and oldPassword as form fields. A
 * null field is left out of the form, and the result is a Retrofit Call.
 */
package com.renretix.services.usermanager;

import com.renretix.models.results.ChangeUserPasswordResult;
import com.renretix.services.core.ServiceInfo;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

@ServiceInfo(name = "ChangeUserPasswordClient")
public interface ChangeUserPasswordInterface {

    @FormUrlEncoded
    @POST("users/changePassword")
    Call<ChangeUserPasswordResult> postChangePassword(@Field("newPassword") String newPassword, @Field("oldPassword") String oldPassword);
}
