/*
 * Asks the phone validation service to send a code via WhatsApp, the counterpart to
 * SendCodeViaSMS.
 */
package com.renretix.useraccount.v2.domain.actions

import com.renretix.useraccount.v2.domain.model.PhoneValidationService

import io.reactivex.Completable

class SendCodeViaWhatsApp(private val phoneValidationService: PhoneValidationService) {
    operator fun invoke(phone: String): Completable = phoneValidationService.sendViaWhatsApp(phone)
}
