/*
 * Bundles an email string and a password string into one immutable value.
 */
package com.renretix.useraccount.v2.domain.model

data class PasswordCredentials(
    val email: String,
    val password: String,
)
