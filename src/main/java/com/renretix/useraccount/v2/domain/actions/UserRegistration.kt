/*
 * Value holder that RegisterByEmail fills and hands to the registration service; data class
 * equality compares all six fields.
 */
package com.renretix.useraccount.v2.domain.actions

import com.renretix.useraccount.v2.domain.model.ValidationToken

data class UserRegistration(
    val email: String,
    val name: String,
    val lastName: String,
    val countryId: Long,
    val validationToken: ValidationToken,
    val password: String,
)
