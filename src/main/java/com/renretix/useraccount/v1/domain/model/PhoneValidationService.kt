/*
 * Sends a phone verification code by SMS or WhatsApp, and checks a code against a phone, with the
 * check yielding a string.
 */
package com.renretix.useraccount.v1.domain.model

import io.reactivex.Completable
import io.reactivex.Single

interface PhoneValidationService {
    fun check(phone: String, code: String): Single<String>

    fun sendViaSMS(phone: String): Completable

    fun sendViaWhatsApp(phone: String): Completable
}
