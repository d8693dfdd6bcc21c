/*
 * Declares two Retrofit calls to Spreedly's card vault, each a form-encoded POST with the
 * environment key as a query parameter and answered by one RxJava Single of SpreedlyResponse. The
 * first sends a full card; the second sends only a type and security code for the card whose token
 * is in the path.
 */
package com.renretix.payment.businesslogic.managers.paymentproviders.spreedly

import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Spreedly's card vault: stores a new card, or re-caches the security code of a stored one.
 */
interface SpreedlyToken {

    /**
     * Bracketed field names nest the body as payment_method with a credit_card map inside; month
     * and year are sent as strings.
     */
    @FormUrlEncoded
    @POST("payment_methods.json")
    fun getSpreedlyToken(
        @Query("environment_key") key: String,
        @Field("payment_method[type]") type: String,
        @Field("payment_method[credit_card][full_name]") fullName: String,
        @Field("payment_method[credit_card][number]") cardNumber: String,
        @Field("payment_method[credit_card][verification_value]") verificationValue: String,
        @Field("payment_method[credit_card][month]") month: String,
        @Field("payment_method[credit_card][year]") year: String
    ): Single<SpreedlyResponse>

    @FormUrlEncoded
    @POST("payment_methods/{token}/recache.json")
    fun getRecacheToken(
        @Path("token") cardToken: String,
        @Query("environment_key") key: String,
        @Field("payment_method[type]") type: String,
        @Field("payment_method[credit_card][verification_value]") verificationValue: String
    ): Single<SpreedlyResponse>
}
