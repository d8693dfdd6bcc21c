/*
 * Internal string keys named for phone validation origin and localized phone.
 */
package com.renretix.useraccount.v2.delivery.utils

internal const val PHONE_VALIDATION_ORIGIN = "phoneValidationOrigin"
internal const val PHONE_VALIDATION_LOCALIZED_PHONE = "localizedPhone"
