package com.renretix.useraccount.v1.infrastructure.model

/**
 * Sent on the RxBus when the phone validation flow ends, with whether it succeeded.
 */
data class PhoneValidationEvent(val result: Boolean)
