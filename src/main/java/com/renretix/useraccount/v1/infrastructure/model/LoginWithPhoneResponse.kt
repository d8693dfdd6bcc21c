/*
 * Wraps one mutable string field, without the SerializedName mapping its sibling models use.
 */
package com.renretix.useraccount.v1.infrastructure.model

internal data class LoginWithPhoneResponse(
    var param: String
)
