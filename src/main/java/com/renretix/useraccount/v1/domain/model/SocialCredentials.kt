/*
 * Token-only credentials, a subtype of Credentials like ClassicCredentials.
 */
package com.renretix.useraccount.v1.domain.model

data class SocialCredentials(
    val token: String
) : Credentials()
