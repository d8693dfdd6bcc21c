package com.renretix.useraccount.v2.infrastructure.model

/**
 * Published when the phone validation flow ends, with whether it succeeded.
 */
data class PhoneValidationEvent(val result: Boolean)
