/*
 * Declares a Retrofit GET to smsGenerateValidation that sends shortName, phoneNumber, userId and
 * resetCode as query parameters and emits a PhoneNumberValidationResult.
 */
package com.renretix.services.security;

import com.renretix.models.results.PhoneNumberValidationResult;
import com.renretix.services.core.ServiceInfo;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

@ServiceInfo(name = "PhoneNumberValidationClient")
public interface PhoneNumberValidationInterface {

    /**
     * userId and resetCode are primitives, so a value is always sent for them. Retrofit leaves a
     * null shortName or phoneNumber out of the query string.
     */
    @GET("smsGenerateValidation")
    Observable<PhoneNumberValidationResult> getPhoneNumberValidationCode(@Query("shortName") String shortName,
                                                                         @Query("phoneNumber") String phoneNumber,
                                                                         @Query("userId") long userId,
                                                                         @Query("resetCode") boolean resetCode);
}
