/*
 * Email-and-password credentials, a subtype of Credentials.
 */
package com.renretix.useraccount.v1.domain.model

data class ClassicCredentials(
    val email: String,
    val password: String
) : Credentials()
