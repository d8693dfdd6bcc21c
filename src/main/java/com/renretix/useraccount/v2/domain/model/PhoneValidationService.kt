/*
 * Sends a code to a phone by SMS or WhatsApp, and checks a phone and code for a validation token.
 */
package com.renretix.useraccount.v2.domain.model

import io.reactivex.Completable
import io.reactivex.Single

interface PhoneValidationService {
    fun check(phone: String, code: String): Single<ValidationToken>

    fun sendViaSMS(phone: String): Completable

    fun sendViaWhatsApp(phone: String): Completable
}
