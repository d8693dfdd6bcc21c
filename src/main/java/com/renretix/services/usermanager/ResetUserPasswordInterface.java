/*
 * Form-encoded POST to users/resetPassword carrying newPassword and hash as fields. Unlike the
 * Observable endpoints, it returns a Retrofit Call.
 */
package com.renretix.services.usermanager;

import com.renretix.models.results.ResetUserPasswordResult;
import com.renretix.services.core.ServiceInfo;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

@ServiceInfo(name = "ResetUserPasswordClient")
public interface ResetUserPasswordInterface {

    @FormUrlEncoded
    @POST("users/resetPassword")
    Call<ResetUserPasswordResult> resetPassword(@Field("newPassword") String newPassword, @Field("hash") String hash);
}
